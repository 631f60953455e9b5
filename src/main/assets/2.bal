# name parent left top width height [bg= fg= size= gravity= image=]
pnlvertical - 0 0 -1 -1
imageview2 pnlvertical 0 0 20 40 bg=#FF29B6F6
clv1 pnlvertical 0 0 700 150
clv2 pnlvertical 0 0 700 40
imageview3 pnlvertical 740 0 20 40 bg=#FFFFA726
imageview4 pnlvertical 0 0 16 32 bg=#FF29B6F6
imageview5 pnlvertical 738 0 16 32 bg=#FFFFA726

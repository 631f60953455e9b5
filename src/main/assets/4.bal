# name parent left top width height [bg= fg= size= gravity= image=]
pnlcard - 0 0 192 60
imageview1 pnlcard 6 6 180 48 image=categorii.png
lblcard pnlcard 0 0 192 54 fg=#FFFFFFFF gravity=17

# name parent left top width height [bg= fg= size= gravity= image=]
pnlcard - 0 0 -1 -1
lblcard pnlcard 4 110 92 36 fg=#FFFFFFFF size=12 gravity=17
imageview1 pnlcard 10 8 80 96

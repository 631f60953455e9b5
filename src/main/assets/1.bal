# name parent left top width height [bg= fg= size= gravity= image=]
scrollinglabel1 - 0 0 -1 22 bg=#FF7A0F0F
catego - 20 60 300 30 fg=#FFFFFFFF
lblclock - 640 26 110 30 fg=#FFFFFFFF gravity=17
backdata - 640 56 110 22 bg=#FF2A2A3A
lbldate - 640 56 110 22 fg=#FFFFFFFF gravity=17
vsv1 - 0 150 -1 280 bg=#FF101018

// Stand-in for the toast library's MyCustomToast (outside code): one toast whose own view holds a
// text and an icon, built when show() is called from everything set so far.
package com.desai.vatsal.mydynamictoast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class MyCustomToast {
    private final Context context;
    private String text = "";
    private int textSize = 16, textColor = Color.WHITE, icon, duration = Toast.LENGTH_SHORT, gravity = -1, xOffset, yOffset;
    private String iconPosition = "left";
    private Integer iconColor;
    private Drawable background;
    private Typeface typeface;

    public MyCustomToast(Context context) {
        this.context = context;
    }

    public void setCustomMessageText(String text) {
        this.text = text;
    }

    public void setCustomMessageTextSize(int size) {
        textSize = size;
    }

    public void setCustomMessageTextColor(int color) {
        textColor = color;
    }

    /** The icon, placed "left", "right", "top" or "bottom" of the text. */
    public void setCustomMessageIcon(int icon, String iconPosition) {
        this.icon = icon;
        this.iconPosition = iconPosition;
    }

    public void setCustomMessageIconColor(int color) {
        iconColor = color;
    }

    public void setCustomMessageBackgroundColor(int color) {
        background = new ColorDrawable(color);
    }

    public void setCustomMessageBackgroundDrawable(int drawable) {
        background = context.getDrawable(drawable);
    }

    public void setCustomMessageDuration(int duration) {
        this.duration = duration;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setCustomMessageTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void show() {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setCompoundDrawablePadding(pad);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setTextColor(textColor);
        view.setTypeface(typeface);
        view.setBackground(background);
        if (icon != 0) {
            Drawable d = context.getDrawable(icon);
            if (iconColor != null)
                view.setCompoundDrawableTintList(ColorStateList.valueOf(iconColor));
            int at = java.util.Arrays.asList("left", "top", "right", "bottom").indexOf(iconPosition);
            Drawable[] sides = new Drawable[4];
            sides[Math.max(at, 0)] = d;
            view.setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], sides[3]);
        }
        Toast toast = Toast.makeText(context, text, duration);
        toast.setView(view);
        if (gravity != -1)
            toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}

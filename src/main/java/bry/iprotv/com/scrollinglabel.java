/*
 * _designercreateview must run before _settext or _gettext, since it creates the TextView both of
 * them use. It fills the base panel with a single-line, vertically centred label whose marquee
 * repeats without end. _initialize ignores its arguments.
 */
package bry.iprotv.com;

import android.text.TextUtils;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A custom view: one line of text that scrolls across its base panel when it is too long to fit. */
public class scrollinglabel {
    private TextView label;

    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        return "";
    }

    public String _designercreateview(Object base) throws Exception {
        BALayout panel = (BALayout) base;
        label = new TextView(panel.getContext());
        label.setLayoutParams(new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        label.setMarqueeRepeatLimit(-1);
        label.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // A marquee only runs while its TextView is selected, so selection is set here and again
        // after every text change.
        label.setSelected(true);
        panel.addView(label);
        return "";
    }

    public String _settext(String text) throws Exception {
        label.setText(text);
        label.setSelected(true);
        return "";
    }

    public String _gettext() throws Exception {
        return label.getText().toString();
    }
}

/*
 * Wraps a single MyCustomToast for B4A code under the name CustomToast. The toast is built in the
 * constructor from the application context. Each setter forwards its value to that toast
 * unchanged, and Show displays it, so callers apply text, icon, colours, duration and gravity
 * first and call Show last. Initialize only stores the BA reference and leaves the toast as it is.
 */
package evraTia;

import android.graphics.Typeface;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import com.desai.vatsal.mydynamictoast.MyCustomToast;
import com.desai.vatsal.mydynamictoast.R;

@BA.ShortName("CustomToast")
public class evraTia_2 {
    private MyCustomToast cv;
    private BA ba;
    /**
     * Android's Toast duration constants, copied under this class's name.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    /**
     * Drawable resource ids from the toast library, for the first argument of
     * setCustomMessageIcon.
     */
    public static final int icon_SUCCESS = R.drawable.ic_success;
    public static final int icon_WARNING = R.drawable.ic_warning;
    public static final int icon_ERROR = R.drawable.ic_error;
    public static final int icon_INFO = R.drawable.ic_info;
    /**
     * Values for the iconPosition argument of setCustomMessageIcon.
     */
    public static final String icon_POSITION_LEFT = "left";
    public static final String icon_POSITION_RIGHT = "right";
    public static final String icon_POSITION_TOP = "top";
    public static final String icon_POSITION_BOTTOM = "bottom";
    /**
     * Drawable resource ids from the toast library, for setCustomMessageBackgroundDrawable.
     */
    public static final int background_INFO = R.drawable.info_message_background;
    public static final int background_ERROR = R.drawable.error_message_background;
    public static final int background_WARNING = R.drawable.warning_message_background;
    public static final int background_SUCCESS = R.drawable.success_message_background;

    /**
     * Uses the static application context rather than the BA passed later, so the toast exists and
     * can be configured even before Initialize is called.
     */
    public evraTia_2() {
        cv = new MyCustomToast(BA.applicationContext);
    }

    public void Initialize(BA ba) {
        _initialize(ba, null);
    }

    /**
     * Hidden from B4A code; it only records the BA, and the toast built in the constructor stays
     * in place.
     */
    @BA.Hide
    public void _initialize(BA ba, Object cv) {
        this.ba = ba;
    }

    public void setCustomMessageText(String customMessageText) {
        cv.setCustomMessageText(customMessageText);
    }

    public void setCustomMessageTextSize(int customMessageTextSize) {
        cv.setCustomMessageTextSize(customMessageTextSize);
    }

    public void setCustomMessageTextColor(int customMessageTextColor) {
        cv.setCustomMessageTextColor(customMessageTextColor);
    }

    public void setCustomMessageIcon(int customMessageIcon, String iconPosition) {
        cv.setCustomMessageIcon(customMessageIcon, iconPosition);
    }

    public void setCustomMessageIconColor(int customMessageIconColor) {
        cv.setCustomMessageIconColor(customMessageIconColor);
    }

    public void setCustomMessageBackgroundColor(int customMessageBackgroundColor) {
        cv.setCustomMessageBackgroundColor(customMessageBackgroundColor);
    }

    public void setCustomMessageBackgroundDrawable(int customMessageBackgroundDrawable) {
        cv.setCustomMessageBackgroundDrawable(customMessageBackgroundDrawable);
    }

    public void setCustomMessageDuration(int customMessageDuration) {
        cv.setCustomMessageDuration(customMessageDuration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
     cv.setGravity(gravity,xOffset,yOffset);
    }

    public void setCustomMessageTypeface(Typeface customMessageTypeface) {
        cv.setCustomMessageTypeface(customMessageTypeface);
    }

    /**
     * Shows the toast with whatever settings were applied before this call.
     */
    public void Show() {
        cv.show();
    }
}

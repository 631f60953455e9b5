/*
 * Implements press-twice-to-exit. _initialize stores the message, and each _taptoclose compares
 * uptime with the last recorded tap. Under two seconds apart it ends the application; otherwise it
 * records the tap and shows the message as a short toast.
 */
package bry.iprotv.com;

import android.os.SystemClock;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Closes the app on a second tap that comes within two seconds of the first; a first tap shows the message. */
public class doubletaptoclose {
    private static final long INTERVAL = 2000;
    private String _message = "";
    /**
     * Starting at -2000 makes the first tap always a first tap: now - (-2000) is at least 2000,
     * which is not below INTERVAL.
     */
    private long _lasttap = -INTERVAL;

    public String _initialize(BA ba, String message) throws Exception {
        _message = message;
        return "";
    }

    public String _taptoclose() throws Exception {
        long now = SystemClock.uptimeMillis();
        if (now - _lasttap < INTERVAL) {
            Common.ExitApplication();
        } else {
            _lasttap = now;
            Toast.makeText(BA.applicationContext, _message, Toast.LENGTH_SHORT).show();
        }
        return "";
    }
}

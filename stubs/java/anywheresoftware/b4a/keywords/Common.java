// Stand-in for the B4A runtime's Common keywords (outside code): the members that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final File File = new File();
    public static float Density = 1;

    public static class KeyCodes {
        public static final int KEYCODE_BACK = 4;
        public static final int KEYCODE_DPAD_UP = 19;
        public static final int KEYCODE_DPAD_DOWN = 20;
        public static final int KEYCODE_DPAD_LEFT = 21;
        public static final int KEYCODE_DPAD_RIGHT = 22;
        public static final int KEYCODE_DPAD_CENTER = 23;
        public static final int KEYCODE_NUMPAD_ENTER = 160;
    }

    public static class LayoutValues {
        public float Scale;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Scale = ba.context.getResources().getDisplayMetrics().density;
        return values;
    }

    /**
     * The colour argument is ignored here and the message goes only to Logcat under the tag B4A;
     * in B4A, the colour given by LogColor shows in the IDE's log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** A modal dialog; an empty button text leaves that button out. Returns a DialogResponse. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (!positive.isEmpty())
            builder.setPositiveButton(positive, Msgbox.answerListener);
        if (!cancel.isEmpty())
            builder.setNeutralButton(cancel, Msgbox.answerListener);
        if (!negative.isEmpty())
            builder.setNegativeButton(negative, Msgbox.answerListener);
        return Msgbox.showModal(builder);
    }

    public static void StartActivity(BA ba, Object intent) {
        Intent i = (Intent) intent;
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    /** Finishes the current activity and asks the process to end. */
    public static void ExitApplication() {
        if (BA.lastActivity != null)
            BA.lastActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The resumable sub returns and is resumed when the event is raised (by that sender, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }
}

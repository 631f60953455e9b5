// Stand-in for the B4A runtime's ServiceHelper (outside code). The app's starter service has only
// process globals, so nothing waits for it: the activity posts its layout wait itself.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            return true;
        }
    }
}

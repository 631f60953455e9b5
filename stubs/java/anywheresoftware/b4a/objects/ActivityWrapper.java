// Stand-in for the B4A runtime's ActivityWrapper (outside code): the activity's own layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
    }

    public void Finish() {
        ((android.app.Activity) getObject().getContext()).finish();
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }
}

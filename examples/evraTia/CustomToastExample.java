/*
 * Drives evraTia_2 the way a B4A program would. One BA is bound to the Robolectric application,
 * and the same toast object is set up and shown twice. After each Show, TvHost's description of
 * the latest toast is printed.
 */
package evraTia;

import android.graphics.Color;
import android.view.Gravity;

import anywheresoftware.b4a.BA;

import bry.iprotv.com.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** CustomToast as a B4A program uses it: run by the README's example command. */
@RunWith(RobolectricTestRunner.class)
public class CustomToastExample {
    @Test
    public void show() {
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "bry.iprotv.com", "bry.iprotv.com.main");
        evraTia_2 toast = new evraTia_2();
        toast.Initialize(processBA);
        toast.setCustomMessageText("Canal salvat");
        toast.setCustomMessageTextColor(Color.WHITE);
        toast.setCustomMessageIcon(evraTia_2.icon_SUCCESS, evraTia_2.icon_POSITION_LEFT);
        toast.setCustomMessageBackgroundDrawable(evraTia_2.background_SUCCESS);
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.Show();
        // ShadowToast.getLatestToast gives only the most recent toast, so each print has to follow
        // its own Show before the next one replaces it.
        System.out.println("shown: " + TvHost.describe(ShadowToast.getLatestToast()));
        // The second message reuses the first object and changes only the settings written below;
        // everything else is whatever the object already holds.
        toast.setCustomMessageText("Fara conexiune");
        toast.setCustomMessageIcon(evraTia_2.icon_ERROR, evraTia_2.icon_POSITION_RIGHT);
        toast.setCustomMessageIconColor(Color.YELLOW);
        toast.setCustomMessageBackgroundColor(Color.DKGRAY);
        toast.setCustomMessageDuration(evraTia_2.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.Show();
        System.out.println("shown: " + TvHost.describe(ShadowToast.getLatestToast()));
    }
}

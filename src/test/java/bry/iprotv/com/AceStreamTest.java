/*
 * Tests how main reacts to the AceStream packages installed. TvHost serves ChannelScreenTest's
 * list, installs packages with a version code, supplies the answer a dialog should receive, and
 * launches main. Without the core, the install prompt either opens the download link or just ends
 * the app. Core 301610014 brings a warning. Tapping a channel starts an intent whose form depends
 * on the installed version.
 */
package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AceStreamTest {
    static final String DOWNLOAD = "https://downloads.example/acestream-core.apk";

    /**
     * Every test serves the same list first, so launch always finds ChannelScreenTest.CHANNELS.
     */
    @Before
    public void serve() throws Exception {
        TvHost.serve(ChannelScreenTest.CHANNELS);
    }

    /**
     * getNextStartedActivity removes and returns the oldest intent not yet read, or null when none
     * is left; each call consumes one.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next intent started has this action and data. */
    static void assertStarted(String action, String data) {
        Intent intent = started();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void withoutAceStreamTheInstallPromptOffersTheDownloadAndEndsTheApp() throws Exception {
        // Nothing is installed, so main asks whether to install. Answering DA must open the
        // download with FLAG_ACTIVITY_NEW_TASK, finish the activity and ask the process to end.
        TvHost.answer("DA");
        main m = TvHost.launch();
        assertEquals("Doresti sa instalezi ACESTREAM?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(DOWNLOAD, download.getDataString());
        assertTrue((download.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(m.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void answeringNoToTheInstallPromptOnlyEndsTheApp() throws Exception {
        // NU starts nothing, yet the activity still finishes.
        TvHost.answer("NU");
        main m = TvHost.launch();
        assertNull(started());
        assertTrue(m.isFinishing());
    }

    @Test
    public void aNewCoreGetsAWarningWhosePositiveButtonOffersTheDownload() throws Exception {
        // Core 301610014 triggers the warning. Its download button opens the link, but the app
        // keeps running and fills the channel row with its two channels.
        TvHost.install("org.acestream.core", 301610014);
        TvHost.answer("DOWNLOADEAZA AceStream 3.15");
        main m = TvHost.launch();
        assertEquals(DOWNLOAD, started().getDataString());
        assertFalse(m.isFinishing());
        assertEquals(2, m._clv1._getsize());
    }

    @Test
    public void continuingPastTheWarningStartsNothing() throws Exception {
        TvHost.install("org.acestream.core", 301610014);
        TvHost.answer("CONTINUA");
        main m = TvHost.launch();
        assertNull(started());
        assertEquals(2, m._clv1._getsize());
    }

    @Test
    public void playingUsesTheIntentThatTheCoreVersionTakes() throws Exception {
        TvHost.install("org.acestream.core", 301610013);
        TvHost.launch();
        // Row 1 is the channel row sorted by name, so card 0 is Alfa with stream a1 and card 1 is
        // Zeta with z1.
        TvHost.tap(1, 0);
        assertStarted("org.acestream.action.start_content", "acestream:?content_id=a1");
        TvHost.install("org.acestream.core", 301610014);
        TvHost.tap(1, 1);
        assertStarted(Intent.ACTION_VIEW, "acestream://z1");
    }

    @Test
    public void withOnlyTheMediaPackagePlayingUsesStartContent() throws Exception {
        // With only the media package, at version 1, playing takes the start_content form.
        TvHost.install("org.acestream.media", 1);
        TvHost.launch();
        TvHost.tap(1, 1);
        assertStarted("org.acestream.action.start_content", "acestream:?content_id=z1");
    }
}

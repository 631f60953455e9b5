/*
 * Tests the main screen after a normal start; before each test TvHost serves CHANNELS, installs
 * the core at 301610000 and launches main. The channel row keeps only online rows of the selected
 * category, sorted by name. The category row shows one card per category under a display title,
 * and the NWS row feeds the ticker.
 */
package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {
    /**
     * Beta and NWS are 'nu', so category 'ss' lists only Alfa and Zeta (two cards). 'filme' and
     * 'altele' hold one online channel each.
     */
    static final String CHANNELS = "CREATE TABLE canale (numecanal TEXT, gencanal TEXT, logocanal TEXT, strm TEXT, online TEXT);\n"
            + "INSERT INTO canale VALUES ('NWS', 'ss', '', 'Stiri de azi', 'nu');\n"
            + "INSERT INTO canale VALUES ('Zeta', 'ss', '', 'z1', 'da');\n"
            + "INSERT INTO canale VALUES ('Alfa', 'ss', 'tvnologo', 'a1', 'da');\n"
            + "INSERT INTO canale VALUES ('Beta', 'ss', '', 'b1', 'nu');\n"
            + "INSERT INTO canale VALUES ('Film', 'filme', '', 'f1', 'da');\n"
            + "INSERT INTO canale VALUES ('Nou', 'altele', '', 'n1', 'da');\n";
    main m;

    @Before
    public void start() throws Exception {
        TvHost.serve(CHANNELS);
        // With a core installed, launch fills both rows without any dialog answer being supplied.
        TvHost.install("org.acestream.core", 301610000);
        m = TvHost.launch();
    }

    @Test
    public void downloadsAndOpensTheChannelList() {
        assertEquals("Se incarca lista de canale", ShadowToast.getTextOfLatestToast());
        // The downloaded list is saved as iptvz.db in the files directory; a non-empty file shows
        // it was written.
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "iptvz.db").length() > 0);
        assertEquals(2, m._clv1._getsize());
    }

    @Test
    public void aFailedDownloadKeepsTheLastListAndWithNoneTheAppEnds() throws Exception {
        // TvHost.fail makes the next download fail. The second launch still shows two channels,
        // read from the iptvz.db the first launch kept.
        TvHost.fail();
        m = TvHost.launch();
        assertEquals(2, m._clv1._getsize());
        // With the saved file gone and the download failing, there is no list at all. main shows
        // the failure toast and finishes, and waitFor covers the delay until the failed job
        // completes.
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "iptvz.db").delete());
        main again = Robolectric.buildActivity(main.class).setup().get();
        TvHost.waitFor(again::isFinishing);
        assertEquals("Lista de canale nu a putut fi descarcata", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tickerShowsTheNewsRow() throws Exception {
        assertEquals("Stiri de azi", m._scrollinglabel1._gettext());
    }

    @Test
    public void categoryRowHasOneMappedCardPerCategory() throws Exception {
        // Three categories in the table's order (ss, filme, altele), not alphabetical. Each
        // panel's tag keeps the raw category name while the card shows the mapped title.
        assertEquals(3, m._clv2._getsize());
        assertEquals("STIRI & SPORT", m._clv2._getpanel(0).GetView(0).GetView(1).getText());
        assertEquals("FILME", m._clv2._getpanel(1).GetView(0).GetView(1).getText());
        assertEquals("ALTELE", m._clv2._getpanel(2).GetView(0).GetView(1).getText());
        assertEquals("altele", m._clv2._getpanel(2).getTag());
    }

    @Test
    public void channelRowListsTheOnlineChannelsOfTheFirstCategoryByName() throws Exception {
        assertEquals(2, m._clv1._getsize());
        assertEquals("Alfa", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        assertEquals("a1", m._clv1._getpanel(0).getTag());
        assertEquals("Zeta", m._clv1._getpanel(1).GetView(0).GetView(0).getTag());
        // Zeta's logocanal is empty, yet its card's second view still holds a drawable.
        assertNotNull(((ImageView) m._clv1._getpanel(1).GetView(0).GetView(1).getObject()).getDrawable());
        // _catego reads as the category title, a colon and the channel count. Tapping row 2, card
        // 1 switches to FILME with its single channel, Film.
        assertEquals("STIRI & SPORT: 2", TvHost.text(m._catego));
        TvHost.tap(2, 1);
        assertEquals("FILME: 1", TvHost.text(m._catego));
        assertEquals("Film", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
    }

    @Test
    public void clockAndDateShowNowAndTheClockTicks() {
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), TvHost.text(m._lbldate));
        // The clock is overwritten with --:-- and 20 seconds are let pass; only the timer can have
        // put the current HH:mm back.
        m._lblclock.setText("--:--");
        TvHost.pass(20000);
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), TvHost.text(m._lblclock));
    }

    @Test
    public void layoutsBindTheirViewsAndRunTheirScripts() {
        // Children 1 and 2 of the vertical panel must be the base views of the channel and
        // category rows, which shows the layout bound both lists.
        View[] rows = {m._pnlvertical.getObject().getChildAt(1), m._pnlvertical.getObject().getChildAt(2)};
        assertEquals(m._clv1._asview().getObject(), rows[0]);
        assertEquals(m._clv2._asview().getObject(), rows[1]);
        // LS_2 scales the 150 dip row by 1 + 0.3 * ((1920 + 1080) / (800 * 2) - 1) on this 1920x1080 screen at 2x
        assertEquals(378, ((BALayout.LayoutParams) rows[0].getLayoutParams()).height);
        // A non-empty name shows the card layout's label was filled from the data.
        assertTrue(((TextView) m._clv1._getpanel(0).GetView(0).GetView(0).getObject()).getText().length() > 0);
    }
}

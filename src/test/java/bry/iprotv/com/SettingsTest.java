/*
 * Tests the settings category, whose SETARI rows hold an XXX on/off switch and an ad-free
 * AceStream link. The xxx flag is kept in main's keyvaluestore and starts ON. Turning it off hides
 * the xxx category at once and after a restart, while turning it on again leaves the categories
 * unchanged until the next run.
 */
package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Sorted by name, 'AceStream fara reclame' comes before 'XXX On/Off', so the link is row 0 and
     * the switch row 1.
     */
    static final String CHANNELS = "CREATE TABLE canale (numecanal TEXT, gencanal TEXT, logocanal TEXT, strm TEXT, online TEXT);\n"
            + "INSERT INTO canale VALUES ('Film', 'filme', '', 'f1', 'da');\n"
            + "INSERT INTO canale VALUES ('Noapte', 'xxx', '', 'x1', 'da');\n"
            + "INSERT INTO canale VALUES ('XXX On/Off', 'SETARI', '', '', 'da');\n"
            + "INSERT INTO canale VALUES ('AceStream fara reclame', 'SETARI', '', 'https://downloads.example/noads.apk', 'da');\n";

    @Before
    public void serve() throws Exception {
        TvHost.serve(CHANNELS);
        // An installed core lets launch go straight to the lists.
        TvHost.install("org.acestream.core", 301610000);
    }

    /**
     * Collects the raw category tags of the category row in the order shown.
     */
    static List<Object> categories(main m) throws Exception {
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < m._clv2._getsize(); i++)
            tags.add(m._clv2._getpanel(i).getTag());
        return tags;
    }

    /** Opens the settings category (the last) and taps its row. */
    static void setting(main m, int row) throws Exception {
        // Settings is expected last, so the tap goes to the row size minus one: 2 while xxx shows,
        // 1 once it is hidden.
        TvHost.tap(2, m._clv2._getsize() - 1);
        assertEquals("SETARI APLICATIE", TvHost.text(m._catego));
        TvHost.tap(1, row);
    }

    @Test
    public void firstStartStoresTheFlagOn() throws Exception {
        main m = TvHost.launch();
        // _kvs is static on main, so the store is read without going through the activity
        // instance.
        assertEquals("ON", main._kvs._get("xxx"));
        assertEquals(List.of("filme", "xxx", "SETARI"), categories(m));
    }

    @Test
    public void turningTheFlagOffHidesTheCategoryAtOnceAndAfterARestart() throws Exception {
        main m = TvHost.launch();
        setting(m, 1);
        assertEquals("Canalele XXX au fost dezactivate", ShadowToast.getTextOfLatestToast());
        assertEquals("OFF", m._clv1._getpanel(1).GetView(0).GetView(0).getText());
        assertEquals(List.of("filme", "SETARI"), categories(m));
        // Destroying the activity before launching again stands for a restart; the OFF flag must
        // come back from the store's file.
        TvHost.controller.pause().stop().destroy();
        m = TvHost.launch();
        assertEquals("OFF", main._kvs._get("xxx"));
        assertEquals(List.of("filme", "SETARI"), categories(m));
        // Switching back on shows ON on the card and the next-run toast, but leaves xxx out of the
        // categories.
        setting(m, 1);
        assertEquals("Canalele XXX vor aparea la urmatoarea rulare a programului", ShadowToast.getTextOfLatestToast());
        assertEquals("ON", m._clv1._getpanel(1).GetView(0).GetView(0).getText());
        assertEquals(List.of("filme", "SETARI"), categories(m));
    }

    @Test
    public void theAdFreeRowStartsItsLink() throws Exception {
        main m = TvHost.launch();
        setting(m, 0);
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://downloads.example/noads.apk", link.getDataString());
    }

    @Test
    public void theStoreKeepsItsValuesInItsFile() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().toString();
        keyvaluestore store = new keyvaluestore();
        // _initialize never uses its BA, so null is accepted. A second store on the same file sees
        // what the first put, showing _put writes the file.
        store._initialize(null, dir, "kvs.dat");
        assertNull(store._get("never"));
        store._put("k", "v");
        keyvaluestore again = new keyvaluestore();
        again._initialize(null, dir, "kvs.dat");
        assertEquals("v", again._get("k"));
    }
}

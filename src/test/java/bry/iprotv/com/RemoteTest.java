/*
 * Tests remote-control navigation. launch installs core 301610014 and answers CONTINUA to its
 * warning, and red reports which cards are highlighted. The tests move the highlight with DPAD
 * keys between the category row (clv2) and the channel row (clv1). They also check that it stops
 * at each edge, that BACK needs a second press within two seconds, and that the arrow images
 * follow the scroll position.
 */
package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /** Two categories; the first has ten channels, more than the row shows at once. */
    static main launch() throws Exception {
        StringBuilder sql = new StringBuilder("CREATE TABLE canale (numecanal TEXT, gencanal TEXT, logocanal TEXT, strm TEXT, online TEXT);\n");
        for (int i = 0; i < 10; i++)
            sql.append("INSERT INTO canale VALUES ('Canal ").append(i).append("', 'filme', '', 's").append(i).append("', 'da');\n");
        sql.append("INSERT INTO canale VALUES ('Hit', 'muzica', '', 'm0', 'da');\n");
        TvHost.serve(sql.toString());
        // Core 301610014 raises a warning, and CONTINUA dismisses it so key presses reach the
        // lists.
        TvHost.install("org.acestream.core", 301610014);
        TvHost.answer("CONTINUA");
        return TvHost.launch();
    }

    /** The indexes of the row's red cards, as a string. */
    static String red(customlistview row) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row._getsize(); i++) {
            // Indexes are appended with no separator: "" means no card is red and "9" means only
            // card 9.
            if (TvHost.highlighted(row._getpanel(i).getObject()))
                out.append(i);
        }
        return out.toString();
    }

    @Test
    public void theRemoteMovesTheHighlightAndSelects() throws Exception {
        main m = launch();
        // The first RIGHT lights category 0 and the second moves to category 1, muzica. CENTER
        // then loads it, so channel card 0 becomes Hit.
        TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("0", red(m._clv2));
        TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1", red(m._clv2));
        TvHost.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Hit", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        // LEFT returns to filme, and NUMPAD_ENTER selects just as CENTER does, bringing back Canal
        // 0.
        TvHost.press(KeyEvent.KEYCODE_DPAD_LEFT);
        TvHost.press(KeyEvent.KEYCODE_NUMPAD_ENTER);
        assertEquals("Canal 0", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        TvHost.press(KeyEvent.KEYCODE_DPAD_UP);
        TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1", red(m._clv1));
        TvHost.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("acestream://s1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // DOWN clears the channel row and returns to the category row, where the current category
        // 0 is red again.
        TvHost.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("", red(m._clv1));
        assertEquals("0", red(m._clv2));
    }

    @Test
    public void theHighlightStopsAtTheEdges() throws Exception {
        main m = launch();
        // Pressing past the bottom and left edges leaves the highlight on category 0.
        TvHost.press(KeyEvent.KEYCODE_DPAD_DOWN);
        TvHost.press(KeyEvent.KEYCODE_DPAD_LEFT);
        TvHost.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("0", red(m._clv2));
        // Two RIGHTs stop on category 1, the last of the two.
        TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1", red(m._clv2));
        TvHost.press(KeyEvent.KEYCODE_DPAD_UP);
        TvHost.press(KeyEvent.KEYCODE_DPAD_UP);
        // Twelve RIGHTs over ten channels end on card 9 and go no further.
        for (int i = 0; i < 12; i++)
            TvHost.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("9", red(m._clv1));
    }

    @Test
    public void backClosesOnASecondPressSoonAfterTheFirst() throws Exception {
        main m = launch();
        TvHost.press(KeyEvent.KEYCODE_BACK);
        assertEquals("Apasa din nou pentru a inchide aplicatia", ShadowToast.getTextOfLatestToast());
        // 2500 ms exceeds the 2000 ms window, so the second BACK counts as a new first press. The
        // three toasts are the loading toast plus two BACK messages.
        TvHost.pass(2500);
        TvHost.press(KeyEvent.KEYCODE_BACK);
        assertFalse(m.isFinishing());
        assertEquals(3, ShadowToast.shownToastCount());
        // The third press comes with no time passed, inside the window, so the activity finishes.
        TvHost.press(KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
    }

    @Test
    public void arrowsShowWhereTheRowHasMoreItems() throws Exception {
        main m = launch();
        // At the start the channel row sits at its left end, so the left arrow (imageview2) is
        // gone and the right one (imageview3) shows. After jumping to card 9 and letting 100 ms
        // pass, the two swap.
        assertEquals(View.GONE, m._imageview2.getObject().getVisibility());
        assertEquals(View.VISIBLE, m._imageview3.getObject().getVisibility());
        m._clv1._jumptoitem(9);
        TvHost.pass(100);
        assertEquals(View.VISIBLE, m._imageview2.getObject().getVisibility());
        assertEquals(View.GONE, m._imageview3.getObject().getVisibility());
    }
}

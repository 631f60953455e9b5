package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        TvHost.install("org.acestream.core", 301610014);
        TvHost.answer("CONTINUA");
        return TvHost.launch();
    }

    /** The indexes of the row's red cards, as a string. */
    static String red(customlistview row) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row._getsize(); i++) {
            if (TvHost.highlighted(row._getpanel(i).getObject()))
                out.append(i);
        }
        return out.toString();
    }

    @Test
    public void theRemoteMovesTheHighlightAndSelects() throws Exception {
        main m = launch();
        TvHost.press(22);
        assertEquals("0", red(m._clv2));
        TvHost.press(22);
        assertEquals("1", red(m._clv2));
        TvHost.press(23);
        assertEquals("Hit", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        TvHost.press(21);
        TvHost.press(160);
        assertEquals("Canal 0", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        TvHost.press(19);
        TvHost.press(22);
        assertEquals("1", red(m._clv1));
        TvHost.press(23);
        assertEquals("acestream://s1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        TvHost.press(20);
        assertEquals("", red(m._clv1));
        assertEquals("0", red(m._clv2));
    }

    @Test
    public void theHighlightStopsAtTheEdges() throws Exception {
        main m = launch();
        TvHost.press(20);
        TvHost.press(21);
        TvHost.press(20);
        assertEquals("0", red(m._clv2));
        TvHost.press(22);
        TvHost.press(22);
        assertEquals("1", red(m._clv2));
        TvHost.press(19);
        TvHost.press(19);
        for (int i = 0; i < 12; i++)
            TvHost.press(22);
        assertEquals("9", red(m._clv1));
    }

    @Test
    public void backClosesOnASecondPressSoonAfterTheFirst() throws Exception {
        main m = launch();
        TvHost.press(4);
        assertEquals("Apasa din nou pentru a inchide aplicatia", ShadowToast.getTextOfLatestToast());
        TvHost.pass(2500);
        TvHost.press(4);
        assertFalse(m.isFinishing());
        assertEquals(3, ShadowToast.shownToastCount());
        TvHost.press(4);
        assertTrue(m.isFinishing());
    }

    @Test
    public void arrowsShowWhereTheRowHasMoreItems() throws Exception {
        main m = launch();
        assertEquals(View.GONE, m._imageview2.getObject().getVisibility());
        assertEquals(View.VISIBLE, m._imageview3.getObject().getVisibility());
        m._clv1._jumptoitem(9);
        TvHost.pass(100);
        assertEquals(View.VISIBLE, m._imageview2.getObject().getVisibility());
        assertEquals(View.GONE, m._imageview3.getObject().getVisibility());
    }
}

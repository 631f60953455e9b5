package bry.iprotv.com;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {
    static final String CHANNELS = "CREATE TABLE canale (numecanal TEXT, gencanal TEXT, logocanal TEXT, strm TEXT, online TEXT);\n"
            + "INSERT INTO canale VALUES ('NWS', 'ss', '', 'Stiri de azi', 'nu');\n"
            + "INSERT INTO canale VALUES ('Zeta', 'ss', '', 'z1', 'da');\n"
            + "INSERT INTO canale VALUES ('Alfa', 'ss', 'tvnologo', 'a1', 'da');\n"
            + "INSERT INTO canale VALUES ('Beta', 'ss', '', 'b1', 'nu');\n"
            + "INSERT INTO canale VALUES ('Film', 'filme', '', 'f1', 'da');\n"
            + "INSERT INTO canale VALUES ('Nou', 'altele', '', 'n1', 'da');\n";

    @Test
    public void loadsTheChannelScreen() throws Exception {
        TvHost.serve(CHANNELS);
        TvHost.install("org.acestream.core", 301610000);
        main m = TvHost.launch();
        assertEquals("Stiri de azi", m._scrollinglabel1._gettext());
        assertEquals(3, m._clv2._getsize());
        assertEquals("STIRI & SPORT", m._clv2._getpanel(0).GetView(0).GetView(1).getText());
        assertEquals("altele", m._clv2._getpanel(2).getTag());
        assertEquals("ALTELE", m._clv2._getpanel(2).GetView(0).GetView(1).getText());
        assertEquals(2, m._clv1._getsize());
        assertEquals("Alfa", m._clv1._getpanel(0).GetView(0).GetView(0).getText());
        assertEquals("z1", m._clv1._getpanel(1).getTag());
        assertEquals("STIRI & SPORT: 2", TvHost.text(m._catego));
        System.out.println(TvHost.text(m._lblclock) + " " + TvHost.text(m._lbldate));
    }
}

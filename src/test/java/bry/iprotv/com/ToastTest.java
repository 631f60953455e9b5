package bry.iprotv.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import evraTia.evraTia_2;

import mirorio.miroRio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {
    /**
     * Builds a fresh BA on the Robolectric application each time it is called.
     */
    static BA ba() {
        return new BA(RuntimeEnvironment.getApplication(), null, null, "bry.iprotv.com", "bry.iprotv.com.main");
    }

    @Test
    public void customToastSettersReachTheShownToast() {
        BA ba = ba();
        evraTia_2 toast = new evraTia_2();
        toast.Initialize(ba);
        toast.setCustomMessageText("Salut");
        toast.setCustomMessageTextSize(20);
        toast.setCustomMessageTextColor(Color.YELLOW);
        toast.setCustomMessageIcon(evraTia_2.icon_WARNING, evraTia_2.icon_POSITION_TOP);
        toast.setCustomMessageIconColor(Color.CYAN);
        toast.setCustomMessageBackgroundColor(Color.BLUE);
        toast.setCustomMessageDuration(evraTia_2.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 5, 7);
        toast.setCustomMessageTypeface(Typeface.MONOSPACE);
        toast.Show();
        Toast shown = ShadowToast.getLatestToast();
        TextView view = (TextView) shown.getView();
        assertEquals("Salut", view.getText().toString());
        // Size 20 reads back as 40 px, so the size is taken in scaled units on this 2x screen.
        assertEquals(40f, view.getTextSize(), 0.01);
        assertEquals(Color.YELLOW, view.getCurrentTextColor());
        // describe starts with the quoted text, the icon position and the icon colour; cyan is
        // #FF00FFFF, and only the first 26 characters are compared.
        assertEquals("\"Salut\" icon top #FF00FFFF", TvHost.describe(shown).substring(0, 26));
        assertEquals("#FF0000FF", TvHost.colour(view.getBackground()));
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        assertEquals(Toast.LENGTH_LONG, shown.getDuration());
        assertEquals(Gravity.TOP, shown.getGravity());
        assertEquals(7, shown.getYOffset());
        // The error background drawable replaces the earlier blue colour and reads #FFC62828. The
        // icon moves right, but the cyan set earlier stays.
        toast.setCustomMessageBackgroundDrawable(evraTia_2.background_ERROR);
        toast.setCustomMessageIcon(evraTia_2.icon_INFO, evraTia_2.icon_POSITION_RIGHT);
        toast.Show();
        view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("#FFC62828", TvHost.colour(view.getBackground()));
        assertEquals("\"Salut\" icon right #FF00FFFF", TvHost.describe(ShadowToast.getLatestToast()).substring(0, 28));
    }

    @Test
    public void dynamicToastsShowTheirKind() {
        miroRio toast = new miroRio();
        toast.Initialize(ba());
        toast.setErrorMessageToast("e");
        toast.setWarningMessageToast("w");
        toast.setSuccessMessageToast("s");
        toast.setInformationMessageToast("i");
        // Each kind puts its icon on the left in its own colour, over a background of its own.
        String[] expected = {"\"e\" icon left #FFEF5350", "\"w\" icon left #FFFFCA28", "\"s\" icon left #FF66BB6A", "\"i\" icon left #FF42A5F5"};
        String[] backgrounds = {"#FFC62828", "#FFE65100", "#FF2E7D32", "#FF1565C0"};
        // getShownToasts lists every toast shown in this test in order, so index i belongs to the
        // i-th setter above.
        java.util.List<Toast> shown = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = 0; i < 4; i++) {
            String description = TvHost.describe(shown.get(i));
            assertEquals(expected[i], description.substring(0, expected[i].length()));
            assertEquals(backgrounds[i], TvHost.colour(shown.get(i).getView().getBackground()));
        }
    }
}

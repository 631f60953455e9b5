// Stand-in for the device (the README's start command; not run by the tests): it starts main on a
// TV screen through TvHost, runs the steps given, and prints what the screen shows after each.
package bry.iprotv.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private int dialogs, toasts;

    @Test
    public void run() throws Exception {
        TvHost.serve(new String(Files.readAllBytes(Paths.get(System.getProperty("device.sql", "stubs/channels.sql")))));
        for (String p : System.getProperty("device.acestream", "core=301610000").split(","))
            if (p.contains("="))
                TvHost.install("org.acestream." + p.substring(0, p.indexOf('=')), Integer.parseInt(p.substring(p.indexOf('=') + 1)));
        String answers = System.getProperty("device.answers", "");
        if (!answers.isEmpty())
            TvHost.answer(answers.split(","));
        TvHost.launch();
        report("start");
        for (String step : System.getProperty("device.steps", "").split(",")) {
            String[] s = step.split(":");
            if (s[0].equals("key"))
                TvHost.press(Integer.parseInt(s[1]));
            else if (s[0].equals("tap"))
                TvHost.tap(Integer.parseInt(s[1]), Integer.parseInt(s[2]));
            else if (s[0].equals("wait"))
                TvHost.pass(Long.parseLong(s[1]));
            else if (s[0].equals("restart")) {
                TvHost.controller.pause().stop().destroy();
                TvHost.launch();
            } else if (s[0].equals("shot"))
                shot(s[1]);
            else
                continue;
            report(step);
        }
        shot(System.getProperty("device.screenshot", "target/screen.png"));
    }

    private void report(String step) throws Exception {
        main m = TvHost.controller.get();
        System.out.println("== " + step + " ==");
        System.out.println("ticker:     " + m._scrollinglabel1._gettext());
        System.out.println("categories: " + row(m._clv2, 1));
        System.out.println("channels:   " + row(m._clv1, 0));
        System.out.println("catego:     " + TvHost.text(m._catego));
        System.out.println("clock:      " + TvHost.text(m._lblclock) + "   date: " + TvHost.text(m._lbldate));
        System.out.println("arrows:     channels " + shown(m._imageview2) + "/" + shown(m._imageview3)
                + ", categories " + shown(m._imageview4) + "/" + shown(m._imageview5) + " (left/right)");
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            AlertDialog d = (AlertDialog) shownDialogs.get(dialogs);
            StringBuilder buttons = new StringBuilder();
            for (int which = -1; which >= -3; which--) {
                Button b = d.getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE)
                    buttons.append(" [").append(b.getText()).append("]");
            }
            System.out.println("dialog:     \"" + shadowOf(d).getTitle() + "\" \"" + shadowOf(d).getMessage() + "\"" + buttons);
        }
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++)
            System.out.println("toast:      " + TvHost.describe(shownToasts.get(toasts)));
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            System.out.println("started:    " + i.getAction() + " " + i.getDataString());
        System.out.println("finishing:  " + m.isFinishing() + "   process asked to end: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** The titles of a row, the highlighted one in brackets, and which are in view. */
    private static String row(customlistview clv, int label) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < clv._getsize(); i++) {
            String title = clv._getpanel(i).GetView(0).GetView(label).getText();
            out.append(i == 0 ? "" : " | ").append(TvHost.highlighted(clv._getpanel(i).getObject()) ? "[" + title + "]" : title);
        }
        return out.toString();
    }

    private static String shown(anywheresoftware.b4a.objects.ViewWrapper<?> arrow) {
        return arrow.getObject().getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    private static void shot(String file) throws Exception {
        View root = TvHost.controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

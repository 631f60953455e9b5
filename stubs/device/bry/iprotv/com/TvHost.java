// Stand-in for the device and the channel server (used by the device stand-in and the tests). It
// serves a channel database on https://channels.example (127.0.0.1:443, through stubs/hosts),
// marks AceStream packages installed, starts main as a new process would, answers its dialogs,
// presses keys and taps items, running the UI thread in between.
package bry.iprotv.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

public class TvHost {
    private static HttpsServer server;
    private static HandshakeCertificates trust;
    private static byte[] database;
    public static ActivityController<main> controller;

    /** Serves the database that the SQL statements (one a line) make. */
    public static void serve(String sql) throws Exception {
        java.io.File file = java.io.File.createTempFile("channels", ".db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : sql.split(";\\s*\n"))
            if (!statement.isBlank())
                db.execSQL(statement);
        db.close();
        database = Files.readAllBytes(file.toPath());
        file.delete();
        if (server == null) {
            HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("channels.example").build();
            trust = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()));
            server.createContext("/list.db", exchange -> {
                if (database == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, database.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(database);
                }
            });
            server.start();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(trust.sslSocketFactory());
    }

    /** The channel server answers 404 from now on, as if the list could not be had. */
    public static void fail() {
        database = null;
    }

    public static void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts main as the first activity of a new process, and runs until the channels are shown. */
    public static main launch() throws Exception {
        // the app keeps its database open for the life of its process; the old one is not closed here
        dalvik.system.CloseGuard.setEnabled(false);
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        controller = Robolectric.buildActivity(main.class).setup();
        waitFor(() -> main.mostCurrent != null && text(main.mostCurrent._catego).length() > 0);
        return controller.get();
    }

    /** Runs the UI thread, and the clock with it, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Runs the UI thread and lets the clock go on by that much. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From another thread, clicks the button with that text on each dialog that shows, in turn. */
    public static void answer(String... buttons) {
        Thread thread = new Thread(() -> {
            AlertDialog answered = null;
            for (String button : buttons) {
                AlertDialog dialog = null;
                for (int i = 0; i < 2000 && (dialog == null || dialog == answered || !dialog.isShowing()); i++) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                    dialog = ShadowAlertDialog.getLatestAlertDialog();
                }
                AlertDialog shown = answered = dialog;
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (int which = -1; which >= -3; which--) {
                        Button b = shown.getButton(which);
                        if (b != null && b.getText().toString().equals(button))
                            b.performClick();
                    }
                });
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public static void press(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        pass(10);
    }

    /** Taps item index of the channel row (1) or of the category row (2). */
    public static void tap(int row, int index) {
        (row == 1 ? main.mostCurrent._clv1 : main.mostCurrent._clv2)._getpanel(index).getObject().performClick();
        pass(10);
    }

    /** What a toast holds: its text and, for a toast with its own view, the icon's place and the colours. */
    public static String describe(Toast toast) {
        String text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toast), "text");
        if (!(toast.getView() instanceof TextView))
            return "\"" + text + "\"";
        TextView view = (TextView) toast.getView();
        Drawable[] icons = view.getCompoundDrawables();
        String icon = "none";
        for (int i = 0; i < 4; i++)
            if (icons[i] != null)
                icon = new String[] {"left", "top", "right", "bottom"}[i] + " " + (view.getCompoundDrawableTintList() == null
                        ? colour(icons[i]) : colour(new ColorDrawable(view.getCompoundDrawableTintList().getDefaultColor())));
        return "\"" + text + "\" icon " + icon + ", text " + colour(new ColorDrawable(view.getCurrentTextColor()))
                + " at " + view.getTextSize() + "px, background " + colour(view.getBackground())
                + ", gravity " + toast.getGravity() + ", duration " + toast.getDuration();
    }

    /** Whether the card has the remote's highlight, a red fill. */
    public static boolean highlighted(android.view.View card) {
        return card.getBackground() instanceof GradientDrawable && ((GradientDrawable) card.getBackground()).getColor().getDefaultColor() == android.graphics.Color.RED;
    }

    /** The colour of a plain drawable (a shape or a colour), as #AARRGGBB. */
    public static String colour(Drawable drawable) {
        if (drawable instanceof ColorDrawable)
            return String.format("#%08X", ((ColorDrawable) drawable).getColor());
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null)
            return String.format("#%08X", ((GradientDrawable) drawable).getColor().getDefaultColor());
        return drawable == null ? "none" : drawable.getClass().getSimpleName();
    }

    /** The text of a label wrapper, or "" before its layout is loaded. */
    public static String text(anywheresoftware.b4a.objects.ViewWrapper<? extends TextView> label) {
        return label == null || label.getObject() == null ? "" : label.getObject().getText().toString();
    }
}

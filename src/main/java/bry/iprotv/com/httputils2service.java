/*
 * Each submitted job gets its own thread. That thread opens the link with _timeoutms for both
 * connect and read, rejects any status outside 2xx, and reads the whole body into memory. The
 * outcome is posted to BA.handler so httpjob._complete runs there. Until _process_globals runs,
 * _timeoutms is 0, which HttpURLConnection treats as no timeout.
 */
package bry.iprotv.com;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs the downloads of httpjob off the UI thread, and completes each job on the UI thread. */
public class httputils2service {
    public static int _timeoutms = 0;

    public static String _process_globals() throws Exception {
        _timeoutms = 30000;
        return "";
    }

    public static void _submitjob(httpjob job) {
        new Thread(() -> {
            byte[] body = null;
            String error = "";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(job._link).openConnection();
                connection.setConnectTimeout(_timeoutms);
                connection.setReadTimeout(_timeoutms);
                // Integer division groups the status codes. 204 / 100 = 2 passes, while 301 / 100
                // = 3 and 404 / 100 = 4 become an IOException carrying the code and message.
                if (connection.getResponseCode() / 100 != 2)
                    throw new java.io.IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                }
            } catch (Exception e) {
                error = e.toString();
            }
            // Copies into effectively final locals, because the lambda posted below cannot capture
            // body or error, which are reassigned.
            byte[] result = body;
            String message = error;
            BA.handler.post(() -> job._complete(result, message));
        }).start();
    }
}

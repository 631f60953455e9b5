/*
 * Empty process-globals initializer that sets nothing and returns an empty string.
 */
package bry.iprotv.com;

/** The XUI Views utilities module; it holds no process globals that the app uses. */
public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}

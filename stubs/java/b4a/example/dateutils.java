// Stand-in for the B4X DateUtils library (outside code): the app calls only its process globals.
package b4a.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }
}

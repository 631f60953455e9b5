/*
 * Backs a java.util.Properties map with one file. _initialize reloads the map from the file when
 * it exists, _get reads from memory, and _put stores the value's String.valueOf text and rewrites
 * the whole file.
 */
package bry.iprotv.com;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/** Keys and their text values, kept in a file that every put writes again. */
public class keyvaluestore {
    private java.io.File file;
    private final Properties entries = new Properties();

    public String _initialize(BA ba, String dir, String fileName) throws Exception {
        file = new java.io.File(dir, fileName);
        // Clearing first keeps entries from an earlier file out of the map when the store is
        // initialized again.
        entries.clear();
        if (file.exists())
            try (FileInputStream in = new FileInputStream(file)) {
                entries.load(in);
            }
        return "";
    }

    /** The value of the key, or null when it was never put. */
    public Object _get(String key) throws Exception {
        return entries.getProperty(key);
    }

    public String _put(String key, Object value) throws Exception {
        // String.valueOf turns a null value into the text "null", and _get later returns a String,
        // not the object that was put.
        entries.setProperty(key, String.valueOf(value));
        try (FileOutputStream out = new FileOutputStream(file)) {
            entries.store(out, null);
        }
        return "";
    }
}

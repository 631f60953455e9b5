// Stand-in for the B4A SQLCipher library (outside code). No SQLCipher build loads on this JVM, so
// this opens the database as plain SQLite through android.database.sqlite, without its password.
package anywheresoftware.b4a.objects.sqlcipher;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;

public class SQLCipher {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary, String password, String unused) {
        BA.LogInfo("SQLCipher stand-in: " + fileName + " is opened as plain SQLite, without its password");
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void Close() {
        db.close();
    }

    public Cursor ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }
}

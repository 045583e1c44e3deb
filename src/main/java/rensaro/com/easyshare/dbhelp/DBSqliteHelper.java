/*
 * Opens the local SQLite database through one shared helper instance. The schema holds a single
 * table of logged-in user data.
 */
package rensaro.com.easyshare.dbhelp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库
 */
public class DBSqliteHelper extends SQLiteOpenHelper {

    private static DBSqliteHelper instance;

    private DBSqliteHelper(Context context) {
        super(context, "easyshare.db", null, 1);
    }

    public static synchronized DBSqliteHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the helper does not keep an activity alive. Later
            // calls ignore their context argument.
            instance = new DBSqliteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created at version 1.
        db.execSQL("CREATE TABLE loginUser (vid INTEGER, token TEXT, flag INTEGER, info TEXT, vcode TEXT, vname TEXT,"
                + " erpserver TEXT, erpinserver TEXT, erpvirdir TEXT, uid INTEGER, uname TEXT, erpopid TEXT,"
                + " lastlogintime TEXT, manageflag INTEGER, version TEXT, LocalPath TEXT, NetPath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

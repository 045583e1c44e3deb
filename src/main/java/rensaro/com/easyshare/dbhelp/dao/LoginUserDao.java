/*
 * Reads and writes login users in the SQLite table loginUser, reached through the shared
 * DBSqliteHelper instance. saveListLoginUser upserts many users keyed by vid. saveLoginUser
 * empties the table and stores a single user, so afterwards the table holds exactly that one row.
 * getLoginUser returns the first stored row, listLoginUser returns every row, and deleteLoginUser
 * empties the table. Only the two save methods are synchronized on this DAO.
 */
package rensaro.com.easyshare.dbhelp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rensaro.com.easyshare.dbhelp.DBSqliteHelper;
import rensaro.com.easyshare.net.model.LoginUserBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginUserDao {
    private DBSqliteHelper dbHelper;
    /**
     * These are the table's column names. The methods below spell the same names as literals, so
     * renaming a column means changing both places.
     */
    public static final String TABLE_NAME = "loginUser";
    public static final String COLUMN_ID = "vid";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_FLAG = "flag";
    public static final String COLUMN_INFO = "info";
    public static final String COLUMN_VCODE = "vcode";
    public static final String COLUMN_VNAME = "vname";
    public static final String COLUMN_ERPSERVER = "erpserver";
    public static final String COLUMN_ERPINSERVER = "erpinserver";
    public static final String COLUMN_ERPVIRDIR = "erpvirdir";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_UNAME = "uname";
    public static final String COLUMN_ERPOPID = "erpopid";
    public static final String COLUMN_LASTLOGINTIME = "lastlogintime";
    public static final String COLUMN_MANAGEFLAG = "manageflag";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_LOCALPATH = "LocalPath";
    public static final String COLUMN_NETPATH = "NetPath";

    public LoginUserDao(Context context) {
        dbHelper = DBSqliteHelper.getInstance(context);
    }

    /**
     * Null or empty input returns before the database is opened. Otherwise every bean is written
     * inside one transaction.
     */
    public synchronized void saveListLoginUser(List<LoginUserBean> list) {
        if ((list == null) || (list.isEmpty())) {
            return;
        }
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        db.beginTransaction();
        int updateNumber = 0;
        // One ContentValues is reused for every bean. Because every column is put again on each
        // pass, no value from a previous bean carries over into the next row.
        ContentValues values = new ContentValues();

        for (LoginUserBean bean : list) {
            values.put("vid", Integer.valueOf(bean.getVid() ==0?0:bean.getVid()));
            // Null strings are stored as empty strings, so a bean read back later has "" where it
            // had null.
            values.put("token", bean.getToken() ==null?"":bean.getToken());
            values.put("flag", Integer.valueOf(bean.getFlag() ==0?0:bean.getFlag()));
            values.put("info", bean.getInfo() ==null?"":bean.getInfo());
            values.put("vcode", bean.getVcode() ==null?"":bean.getVcode());
            values.put("vname", bean.getVname() ==null?"":bean.getVname());
            values.put("erpserver", bean.getErpserver() ==null?"":bean.getErpserver());
            values.put("erpinserver", bean.getErpinserver() ==null?"":bean.getErpinserver());
            values.put("erpvirdir", bean.getErpvirdir() ==null?"":bean.getErpvirdir());
            values.put("uid", Integer.valueOf(bean.getUid() ==0?0:bean.getUid()));
            values.put("uname", bean.getUname() ==null?"":bean.getUname());
            values.put("erpopid", bean.getErpopid() ==null?"":bean.getErpopid());
            values.put("lastlogintime", bean.getLastlogintime() ==null?"":bean.getLastlogintime());
            values.put("manageflag", Integer.valueOf(bean.getManageflag() ==0?0:bean.getManageflag()));
            values.put("version", bean.getVersion() ==null?"":bean.getVersion());
            values.put("LocalPath", bean.getLocalPath() ==null?"":bean.getLocalPath());
            values.put("NetPath", bean.getNetPath() ==null?"":bean.getNetPath());

            String whereClause = "vid=?";

            // This is an upsert keyed by vid: rows with the bean's vid are updated, and a new row
            // is inserted only if none matched. For example, with a stored row of vid 5, a list of
            // vid 5 and vid 7 updates the first and inserts the second. Two beans with the same
            // vid leave the later one's values.
            updateNumber = db.update("loginUser", values, whereClause,
                    new String[]{Integer.toString(bean.getVid())});
            if (updateNumber == 0) {
                db.insert("loginUser", null, values);
            }
        }
        // All the updates and inserts commit together when endTransaction runs after
        // setTransactionSuccessful.
        db.setTransactionSuccessful();
        db.endTransaction();
    }
    public synchronized void saveLoginUser(LoginUserBean bean) {
        // A null bean leaves the table untouched.
        if (bean != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            db.beginTransaction();
            int updateNumber = 0;
            // Every stored row is cleared first, so the update below matches nothing and the
            // insert always runs, leaving this bean as the only row.
            db.delete("loginUser", null, null);
            ContentValues values = new ContentValues();

            values.put("vid", Integer.valueOf(bean.getVid() ==0?0:bean.getVid()));
            values.put("token", bean.getToken() ==null?"":bean.getToken());
            values.put("flag", Integer.valueOf(bean.getFlag() ==0?0:bean.getFlag()));
            values.put("info", bean.getInfo() ==null?"":bean.getInfo());
            values.put("vcode", bean.getVcode() ==null?"":bean.getVcode());
            values.put("vname", bean.getVname() ==null?"":bean.getVname());
            values.put("erpserver", bean.getErpserver() ==null?"":bean.getErpserver());
            values.put("erpinserver", bean.getErpinserver() ==null?"":bean.getErpinserver());
            values.put("erpvirdir", bean.getErpvirdir() ==null?"":bean.getErpvirdir());
            values.put("uid", Integer.valueOf(bean.getUid() ==0?0:bean.getUid()));
            values.put("uname", bean.getUname() ==null?"":bean.getUname());
            values.put("erpopid", bean.getErpopid() ==null?"":bean.getErpopid());
            values.put("lastlogintime", bean.getLastlogintime() ==null?"":bean.getLastlogintime());
            values.put("manageflag", Integer.valueOf(bean.getManageflag() ==0?0:bean.getManageflag()));
            values.put("version", bean.getVersion() ==null?"":bean.getVersion());
            values.put("LocalPath", bean.getLocalPath() ==null?"":bean.getLocalPath());
            values.put("NetPath", bean.getNetPath() ==null?"":bean.getNetPath());

            String whereClause = "vid=?";

            updateNumber = db.update("loginUser", values, whereClause,
                    new String[]{Integer.toString(bean.getVid())});
            if (updateNumber == 0) {
                db.insert("loginUser", null, values);
            }
            // The delete and the insert are committed together.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Builds a bean for every row but returns only the first in cursor order, or null when the
     * table is empty. After saveLoginUser there is only one row to return.
     */
    public LoginUserBean getLoginUser(){
        LoginUserBean bean = null;
        List<LoginUserBean> list;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String sql = "select * from loginUser";
        // Each column is looked up by name, so the order of columns in the table does not matter
        // to the mapping below.
        Cursor cursor = db.rawQuery(sql, null);

        list = new ArrayList<LoginUserBean>();
        while (cursor.moveToNext()) {
            bean = new LoginUserBean();
            bean.setVid(cursor.getInt(cursor.getColumnIndex("vid")));
            bean.setToken(cursor.getString(cursor.getColumnIndex("token")));
            bean.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
            bean.setInfo(cursor.getString(cursor.getColumnIndex("info")));
            bean.setVcode(cursor.getString(cursor.getColumnIndex("vcode")));
            bean.setVname(cursor.getString(cursor.getColumnIndex("vname")));
            bean.setErpserver(cursor.getString(cursor.getColumnIndex("erpserver")));
            bean.setErpinserver(cursor.getString(cursor.getColumnIndex("erpinserver")));
            bean.setErpvirdir(cursor.getString(cursor.getColumnIndex("erpvirdir")));
            bean.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            bean.setUname(cursor.getString(cursor.getColumnIndex("uname")));
            bean.setErpopid(cursor.getString(cursor.getColumnIndex("erpopid")));
            bean.setLastlogintime(cursor.getString(cursor.getColumnIndex("lastlogintime")));
            bean.setManageflag(cursor.getInt(cursor.getColumnIndex("manageflag")));
            bean.setVersion(cursor.getString(cursor.getColumnIndex("version")));
            bean.setLocalPath(cursor.getString(cursor.getColumnIndex("LocalPath")));
            bean.setNetPath(cursor.getString(cursor.getColumnIndex("NetPath")));

            list.add(bean);
        }
        cursor.close();
        // During the loop, bean refers to the last row built; this line replaces it with the
        // first. With no rows the loop never runs and bean stays null.
        if ((list !=null) && (list.size()>0)){
            bean = list.get(0);
        }
        return bean;
    }

    /**
     * Returns every row as a new bean in a HashSet, so iteration order has no meaning. An empty
     * table gives an empty set, never null.
     */
    public Set<LoginUserBean> listLoginUser() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String sql = "select * from loginUser";
        Cursor cursor = db.rawQuery(sql, null);
        Set<LoginUserBean> set = new HashSet<LoginUserBean>();
        while (cursor.moveToNext()) {
            LoginUserBean bean = new LoginUserBean();
            bean.setVid(cursor.getInt(cursor.getColumnIndex("vid")));
            bean.setToken(cursor.getString(cursor.getColumnIndex("token")));
            bean.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
            bean.setInfo(cursor.getString(cursor.getColumnIndex("info")));
            bean.setVcode(cursor.getString(cursor.getColumnIndex("vcode")));
            bean.setVname(cursor.getString(cursor.getColumnIndex("vname")));
            bean.setErpserver(cursor.getString(cursor.getColumnIndex("erpserver")));
            bean.setErpinserver(cursor.getString(cursor.getColumnIndex("erpinserver")));
            bean.setErpvirdir(cursor.getString(cursor.getColumnIndex("erpvirdir")));
            bean.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            bean.setUname(cursor.getString(cursor.getColumnIndex("uname")));
            bean.setErpopid(cursor.getString(cursor.getColumnIndex("erpopid")));
            bean.setLastlogintime(cursor.getString(cursor.getColumnIndex("lastlogintime")));
            bean.setManageflag(cursor.getInt(cursor.getColumnIndex("manageflag")));
            bean.setVersion(cursor.getString(cursor.getColumnIndex("version")));
            bean.setLocalPath(cursor.getString(cursor.getColumnIndex("LocalPath")));
            bean.setNetPath(cursor.getString(cursor.getColumnIndex("NetPath")));

            set.add(bean);
        }
        cursor.close();
        return set;
    }
    /**
     * Removes every row inside a transaction, after which getLoginUser returns null and
     * listLoginUser returns an empty set.
     */
    public void deleteLoginUser() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        db.beginTransaction();
        db.delete("loginUser", null, null);
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}

/*
 * Gives city lookups from a SQLite file named city.db in the app's private files directory. The
 * constructor copies the bundled raw resource to that file the first time, so later queries can
 * open it. Each query opens the database, reads the matching rows of table City into Cities
 * objects, and closes the database again. Results come back as lists, empty when no row matches.
 */
package com.talvonia.tryshopping.ui.pub;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CityHelper {
    public static final String DB_NAME = "city.db";
    private Context context;

    public CityHelper(Context context) {
        this.context = context;
        init();
    }

    /**
     * The copy runs only when the file is missing, so an existing city.db is never replaced, even
     * if the raw resource changes.
     */
    private void init() {
        File dir = context.getFilesDir();
        String dbFile = dir + "/" + DB_NAME;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File file = new File(dbFile);
            if (!file.exists()) {
                is = context.getResources().openRawResource(R.raw.location);
                fos = new FileOutputStream(dbFile);
                // The data is copied in 1024-byte chunks; count is the number of bytes read each
                // time, and -1 marks the end of the stream.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            // On a failed copy the partial file is removed so that a later run copies it again.
            Timber.e("%s", e);
            Closeables.closeQuietly(fos);
            new File(dbFile).delete();
        } finally {
            // Closing in finally covers both success and failure; either stream may still be null
            // when the file already existed.
            Closeables.closeQuietly(fos);
            Closeables.closeQuietly(is);
        }

    }

    /**
     * Returns the places whose belong_code equals the given code, that is, the entries filed under
     * it; passing 10 returns every row with belong_code 10.
     */
    public List<Cities> getCity(int city_code) {
        List<Cities> list = new ArrayList<Cities>();
        File dir = context.getFilesDir();
        // The database is opened on each call and closed before returning, so no connection is
        // held between lookups.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dir + "/" + DB_NAME, null);
        String[] projection1 = {"city_code", "belong_code", "city_name"};
        // The code is passed as a bound argument for the placeholder rather than being joined into
        // the where clause.
        Cursor cur = database.query("City", projection1, "belong_code=?", new String[]{String.valueOf(city_code)}, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    int code = cur.getInt(cur.getColumnIndex("city_code"));
                    String name = cur.getString(cur.getColumnIndex("city_name"));
                    int belongCode = cur.getInt(cur.getColumnIndex("belong_code"));
                    Cities city = new Cities(code, belongCode, name);
                    list.add(city);
                } while (cur.moveToNext());
            }
            // The cursor is closed whether or not it held any rows.
            cur.close();
        }
        database.close();
        return list;
    }

    /**
     * Matches city_name exactly; several rows can share a name, so all of them are returned, each
     * with its own belong_code.
     */
    public List<Cities> getBelongCode(String city_name) {
        List<Cities> list = new ArrayList<Cities>();
        File dir = context.getFilesDir();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dir + "/" + DB_NAME, null);
        String[] projection1 = {"city_code", "belong_code", "city_name"};
        Cursor cur = database.query("City", projection1, "city_name=?", new String[]{city_name}, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    int code = cur.getInt(cur.getColumnIndex("city_code"));
                    String name = cur.getString(cur.getColumnIndex("city_name"));
                    int belongCode = cur.getInt(cur.getColumnIndex("belong_code"));
                    Cities city = new Cities(code, belongCode, name);
                    list.add(city);
                } while (cur.moveToNext());
            }
            cur.close();
        }
        database.close();
        return list;
    }
}

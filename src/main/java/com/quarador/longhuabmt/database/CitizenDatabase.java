/*
 * Keeps one process-wide SQLite helper for the citizen.db file at schema version 1, built lazily
 * from the first context passed in. When the file is first created it asks AreaLocationDao for the
 * area table, and DAOs then get their connection through getDatabase.
 */
package com.quarador.longhuabmt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarador.longhuabmt.database.dao.AreaLocationDao;

public class CitizenDatabase extends SQLiteOpenHelper {

    private static CitizenDatabase instance;
    private static Context appContext;

    private CitizenDatabase() {
        super(appContext, "citizen.db", null, 1);
    }

    public static CitizenDatabase getInstance(Context context) {
        if (instance == null) {
            // The private constructor reads appContext, so it is set before the instance is built;
            // later calls return the existing instance and ignore their context.
            appContext = context;
            instance = new CitizenDatabase();
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return instance.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AreaLocationDao locationDao = new AreaLocationDao(appContext);
        locationDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}

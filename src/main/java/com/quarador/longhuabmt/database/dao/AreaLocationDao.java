/*
 * Reads and writes the area-location table. createTable defines the schema when the shared helper
 * first builds the file, and insertAll bulk-loads AreaLocation objects in one transaction.
 * getStreets and getCommunities query distinct values one level below a given district or street.
 * Each method other than createTable takes its connection from the CitizenDatabase singleton using
 * the context stored at construction, and the query and insert methods close that connection
 * before returning.
 */
package com.quarador.longhuabmt.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarador.longhuabmt.database.CitizenDatabase;
import com.quarador.longhuabmt.database.entity.AreaLocation;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaLocationDao {

    private Context context;

    public AreaLocationDao(Context context) {
        this.context = context;
    }

    /**
     * Returns one map per distinct street in the given district, each holding only the key street.
     * For example, rows (D, S1), (D, S1) and (D, S2) give two maps, S1 and S2, and an unmatched
     * district gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getStreets(String district) {
        CitizenDatabase database = CitizenDatabase.getInstance(context);
        SQLiteDatabase db = database.getDatabase();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor cursor = db.query("areaLoaction", new String[]{"distinct street"}, "district = ?", new String[]{district}, null, null, null);
        HashMap<String, String> hashMap = null;
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
        // runs.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            hashMap = new HashMap<>();
            // With one projected column this runs once; any further pass would only overwrite the
            // same key.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                hashMap.put("street", cursor.getString(cursor.getColumnIndex("street")));
            }
            rows.add(hashMap);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return rows;
    }

    public void deleteAll() {
        CitizenDatabase database = CitizenDatabase.getInstance(context);
        SQLiteDatabase db = database.getDatabase();
        db.delete("areaLoaction", null, null);
    }

    /**
     * Called from CitizenDatabase.onCreate with the database being created, so it uses that handle
     * and not the singleton. IF NOT EXISTS makes a repeat call a no-op, every column except uid is
     * NOT NULL with a default, and province and city default to fixed non-empty values.
     */
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS areaLoaction(" +
                "[uid]\t\t\t\t    INTEGER PRIMARY KEY, " +
                "\t[province]\t\t        TEXT NOT NULL DEFAULT '\u5e7f\u4e1c\u7701'," +
                "\t[provinceId]\t\t    TEXT NOT NULL DEFAULT ''," +
                "\t[city]\t\t            TEXT NOT NULL DEFAULT '\u6df1\u5733\u5e02'," +
                "\t[cityId]\t\t        TEXT NOT NULL DEFAULT ''," +
                "\t[district]\t\t        TEXT NOT NULL DEFAULT ''," +
                "\t[districtId]\t\t    TEXT NOT NULL DEFAULT ''," +
                "\t[street]\t\t        TEXT NOT NULL DEFAULT ''," +
                "\t[streetId]\t\t        TEXT NOT NULL DEFAULT ''," +
                "\t[community]\t\t        TEXT NOT NULL DEFAULT ''," +
                "\t[communityId]\t\t    TEXT NOT NULL DEFAULT ''," +
                "\t[grid]\t\t            TEXT NOT NULL DEFAULT ''," +
                "\t[gridId]\t\t        TEXT NOT NULL DEFAULT '', " +
                "[village]\t\t\t\tTEXT NOT NULL DEFAULT ''" +
                ");");
    }

    /**
     * Inserts one row per AreaLocation in list order. uid is put as null so SQLite assigns the
     * INTEGER PRIMARY KEY, and village is never set, so it takes its empty default. Every getter
     * result has toString called on it, so a null field throws a NullPointerException that the
     * catch block only prints, and the caller sees no error.
     */
    public void insertAll(ArrayList<AreaLocation> areas) {
        CitizenDatabase database = CitizenDatabase.getInstance(context);
        SQLiteDatabase db = database.getDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < areas.size(); i++) {
                ContentValues contentValues = new ContentValues();

                contentValues.putNull("uid");
                contentValues.put("province", areas.get(i).getProvince().toString());
                contentValues.put("provinceId", areas.get(i).getProvinceId().toString());
                contentValues.put("city", areas.get(i).getCity().toString());
                contentValues.put("cityId", areas.get(i).getCityId().toString());
                contentValues.put("district", areas.get(i).getDistrict().toString());
                contentValues.put("districtId", areas.get(i).getDistrictId().toString());
                contentValues.put("street", areas.get(i).getStreet().toString());
                contentValues.put("streetId", areas.get(i).getStreetId().toString());
                contentValues.put("community", areas.get(i).getCommunity().toString());
                contentValues.put("communityId", areas.get(i).getCommunityId().toString());
                contentValues.put("grid", areas.get(i).getGrid().toString());
                contentValues.put("gridId", areas.get(i).getGridId().toString());

                db.insert("areaLoaction", null, contentValues);
                contentValues.clear();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Marked successful only once every row is in, so a failure leaves none of them.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns one map per distinct (community, communityId) pair on the given street, with keys
     * community and communityId. DISTINCT covers both projected columns, so one community name
     * stored with two ids yields two maps. The inner loop runs twice but writes the same two keys
     * each time.
     */
    public ArrayList<HashMap<String, String>> getCommunities(String street) {
        CitizenDatabase database = CitizenDatabase.getInstance(context);
        SQLiteDatabase db = database.getDatabase();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor cursor = db.query("areaLoaction", new String[]{"distinct community", "communityId"}, "street = ?", new String[]{street}, null, null, null);
        HashMap<String, String> hashMap = null;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            hashMap = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                hashMap.put("community", cursor.getString(cursor.getColumnIndex("community")));
                hashMap.put("communityId", cursor.getString(cursor.getColumnIndex("communityId")));
            }

            rows.add(hashMap);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return rows;
    }

}

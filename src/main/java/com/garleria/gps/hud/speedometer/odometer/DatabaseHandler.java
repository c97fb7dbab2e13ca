/*
 * Keeps saved trips in one SQLite table whose columns are all TEXT. The open helper creates the
 * table on first open, and drops and re-creates it when DATABASE_VERSION goes up. addRecord
 * inserts one trip and getAllHistory reads all trips back; each opens and closes its own database
 * connection.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "Track_History";
    private static final String tbl_record = "Record" ;
    /**
     * Tracking_Name is the primary key. addData fills it with the date and time to the
     * millisecond, so each saved trip gets its own key.
     */
    private static final String tracking_name = "Tracking_Name" ;
    private static final String max_speed = "Max_Speed";
    private static final String distance = "Distance";
    private static final String date = "Tracking_Date";
    private static final String avg_speed = "Avg_Speed";
    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every saved
     * trip.
     */
    private static final int DATABASE_VERSION = 2;


    /**
     * The column order here fixes the indexes 0 to 4 that getAllHistory reads: name, max speed,
     * distance, date, average speed.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " +
                                                tbl_record +
                                                " " +
                                                "("
                                                +
                                               tracking_name
                                                +
                                                " TEXT PRIMARY KEY, "
                                                +
                                                max_speed
                                                +
                                                " TEXT, "
                                                +
                                                distance
                                                +
                                                " TEXT, "
                                                +
                                                date
                                                +
                                                " TEXT, "
                                                +
                                                avg_speed
                                                +
                                                " TEXT "
                                                +
                                                ")";


    public DatabaseHandler(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }







    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration: the old table and its rows are dropped before onCreate builds an
        // empty one.
        db.execSQL("DROP TABLE IF EXISTS " + tbl_record);
        onCreate(db);

    }




    public boolean addRecord(TrackHistory trackHistory){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(tracking_name,trackHistory.getTracking_name());
        contentValues.put(max_speed,trackHistory.getMax_Speed());
        contentValues.put(distance,trackHistory.getDistance_covered());
        contentValues.put(date,trackHistory.getTracking_date());
        contentValues.put(avg_speed,trackHistory.getAverage_speed());

       // insert returns -1 when the row can't be added, for example when the Tracking_Name is
       // already stored. Otherwise it returns the new row id, which starts at 1.
       long id = db.insert(tbl_record,null,contentValues);

       db.close();

       // So true means the trip was stored and false means it wasn't.
       return (id>=1);

    }


    public List<TrackHistory> getAllHistory(){
        List<TrackHistory> history_list = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + tbl_record;

        // Opened writable even though this method only reads. It is closed together with the
        // cursor before returning.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TrackHistory trackHistory = new TrackHistory();
                // Columns are read by position, which relies on SELECT * returning them in
                // CREATE_TABLE order.
                trackHistory.setTracking_name(cursor.getString(0));
                trackHistory.setMax_Speed(cursor.getString(1));
                trackHistory.setDistance_covered(cursor.getString(2));
                trackHistory.setTracking_date(cursor.getString(3));
                trackHistory.setAverage_speed(cursor.getString(4));

                // Adding history to list
                history_list.add(trackHistory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();




        return history_list;
    }




}

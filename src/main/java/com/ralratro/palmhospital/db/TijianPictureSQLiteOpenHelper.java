/*
 * Defines the SQLite file tijianpicture.db at schema version 1 with five tables. Each table has an
 * integer _id that SQLite assigns, plus columns that mirror one bean's fields. onCreate runs the
 * five create statements when the file is first created. onUpgrade is empty, so raising VERSION
 * leaves existing tables as they are.
 */
package com.ralratro.palmhospital.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TijianPictureSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "tijianpicture.db";
    /**
     * Compared with the version stored in the file; a higher value here makes SQLiteOpenHelper
     * call onUpgrade instead of onCreate.
     */
    private static final int VERSION = 1;


    private static final String CREATE_BANNERLIST = "create table if not exists banner(" +
            "_id integer primary key," +
            "tid text," +
            "createTime text," +
            "icon text," +
            "url text," +
            "activity_url text," +
            "title text" +
            ")";

    private static final String CREATE_ARTICLELISTBEAN = "create table if not exists article(" +
            "_id integer primary key," +
            "tid integer," +
            "title text," +
            "introduction text," +
            "createTime text," +
            "viewNum integer," +
            "commentNum integer," +
            "icon text," +
            "externalUrl text" +
            ")";

    private static final String CREATE_ACTIVITYLISTBEAN = "create table if not exists activity(" +
            "_id integer primary key," +
            "tid text," +
            "img text," +
            "type integer," +
            "setId integer" +
            ")";

    /**
     * distance and commentsRate are declared real, so SQLite stores them as floating-point
     * numbers.
     */
    private static final String CREATE_MEDICALCENTERLISTBEAN = "create table if not exists medicalcenter(" +
            "_id integer primary key," +
            "tid text," +
            "name text," +
            "shortName text," +
            "address text," +
            "shortAddress text," +
            "icon text," +
            "locationType text," +
            "level text," +
            "distance real," +
            "commentsRate real" +
            ")";

    private static final String CREATE_ZHUANXIANGJIANCHA = "create table if not exists zhuanxiangjiancha(" +
            "_id integer primary key," +
            "tid integer," +
            "type integer," +
            "url text," +
            "name text," +
            "subtitle text," +
            "labelId integer" +
            ")";


    public TijianPictureSQLiteOpenHelper(Context context) {
        // Passing null as the cursor factory selects the default cursor.
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Because each statement says if not exists, running it against a database that already
        // has the table skips that table instead of failing.
        db.execSQL(CREATE_BANNERLIST);
        db.execSQL(CREATE_ARTICLELISTBEAN);
        db.execSQL(CREATE_ACTIVITYLISTBEAN);
        db.execSQL(CREATE_MEDICALCENTERLISTBEAN);
        db.execSQL(CREATE_ZHUANXIANGJIANCHA);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

/*
 * Defines the schema of the bestway.db cache: seven tables, one per kind of data, created in
 * onCreate. The article table has one column per field; each of the other six holds a single data
 * text column plus an integer primary key _id, which SQLite fills in when an insert leaves it out.
 */
package com.ralratro.palmhospital.ui.erban.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BestwaySQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String NAME="bestway.db";
    /**
     * Raising this makes Android call onUpgrade, which does nothing, so tables added to onCreate
     * reach only installs whose database is created fresh.
     */
    private static final int VERSION=1;
    private static final String CREATE_MEDICAL="create table if not exists medicals(_id integer primary key,data text)";
    private static final String CREATE_ARTICLETABLE="create table if not exists article (_id integer primary key,articleId integer,externalUrl text,introduction text,publishingDate text,thumbnail text,title text,viewNum integer)";
    private static final String CREATE_BASE="create table if not exists base(_id integer primary key,data text)";
    private static final String CREATE_HOS="create table if not exists hos(_id integer primary key,data text)";
    private static final String CREATE_COM="create table if not exists com(_id integer primary key,data text)";
    private static final String CREATE_CITYLIST="create table if not exists citylist(_id integer primary key,data text)";
    private static final String CREATE_CITYINFO="create table if not exists cityinfo(_id integer primary key,data text)";

    public BestwaySQLiteOpenHelper(Context context) {
        super(context,NAME,null,VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // onCreate runs only when the database file does not exist yet. The "if not exists" clause
        // makes each statement do nothing when its table is already there.
        sqLiteDatabase.execSQL(CREATE_MEDICAL);
        sqLiteDatabase.execSQL(CREATE_ARTICLETABLE);
        sqLiteDatabase.execSQL(CREATE_BASE);
        sqLiteDatabase.execSQL(CREATE_HOS);
        sqLiteDatabase.execSQL(CREATE_COM);
        sqLiteDatabase.execSQL(CREATE_CITYLIST);
        sqLiteDatabase.execSQL(CREATE_CITYINFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}

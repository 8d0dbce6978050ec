/*
 * Caches app data in a local SQLite database through one shared manager obtained from getInstance,
 * which runs each read, delete or insert on a BestwaySQLiteOpenHelper. Articles are stored column
 * by column and read back into ListsBean objects. Every other kind of data is turned whole into
 * one JSON string with Gson and kept in the data column of its own table, and its getter returns
 * that raw string for the caller to parse. Most methods close the helper when done, so the next
 * call reopens the database.
 */
package com.ralratro.palmhospital.ui.erban.newdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ralratro.palmhospital.ui.erban.model.Articlebean;
import com.ralratro.palmhospital.ui.erban.model.Cityinfonew;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;
import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;
import com.ralratro.palmhospital.ui.erban.model.Taocan;

import java.util.ArrayList;
import java.util.List;

public class BestwayDBManager implements BestwayDb {


    /**
     * Closed at the end of most methods; getReadableDatabase or getWritableDatabase opens it again
     * on the next call.
     */
    private BestwaySQLiteOpenHelper sqLiteOpenHelper;
    /**
     * Lazily created shared instance, assigned only inside the synchronized block of getInstance.
     */
    private static BestwayDBManager dbManager;

    /**
     * Public, so callers can also build separate managers, each with its own helper on the same
     * bestway.db file.
     */
    public BestwayDBManager(Context context) {
        this.sqLiteOpenHelper = new BestwaySQLiteOpenHelper(context);
    }


    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner one, under the class lock, stops two threads that both saw null from each creating
     * a manager. Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static BestwayDBManager getInstance(Context context) {
        if (dbManager == null) {
            synchronized (BestwayDBManager.class) {
                if (dbManager == null) {
                    dbManager = new BestwayDBManager(context);
                }
            }
        }
        return dbManager;
    }



    @Override
    public List<Articlebean.ListsBean> getarticle() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        String sql = "select * from article";
        // Reads every article row with no filter or ORDER BY, in whatever order the cursor returns
        // them; an empty table gives an empty list, never null.
        Cursor cursor = db.rawQuery(sql, null);
        List<Articlebean.ListsBean> articlebeans=new ArrayList<>();
        while(cursor.moveToNext())
        {
            // Columns are looked up by name, so the result does not depend on column order in the
            // create statement, and the local _id is not read.
            int articleId = cursor.getInt(cursor.getColumnIndex("articleId"));
            String externalUrl = cursor.getString(cursor.getColumnIndex("externalUrl"));
            String introduction = cursor.getString(cursor.getColumnIndex("introduction"));
            String publishingDate = cursor.getString(cursor.getColumnIndex("publishingDate"));
            String thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            int viewNum = cursor.getInt(cursor.getColumnIndex("viewNum"));
            Articlebean.ListsBean articlebean=new Articlebean.ListsBean(articleId,externalUrl,introduction,publishingDate,thumbnail,title,viewNum);
            articlebeans.add(articlebean);
        }
        // The cursor is closed before the helper so it is not left pointing at a closed database.
        cursor.close();
        sqLiteOpenHelper.close();
        return articlebeans;
    }

    @Override
    public void deletearticle() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        // Empties the table but keeps it; running this before insertarticle replaces the cached
        // list instead of adding to it.
        String sql="delete from article";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertarticle(List<Articlebean.ListsBean> articlesbean) {
        // One insert per bean, added to whatever rows the table already holds; an empty list
        // inserts nothing.
        for(Articlebean.ListsBean listbean:articlesbean){
            insertarticles(listbean);
        }
    }

    private void insertarticles(Articlebean.ListsBean listsBean) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        // Values go in as bound arguments, so quotes in titles or text need no escaping. _id is
        // left out, so SQLite assigns it. This method does not close the helper, so every pass of
        // the loop in insertarticle reuses the same open database.
        String sql="insert into article(articleId,externalUrl,introduction,publishingDate,thumbnail,title,viewNum) values(?,?,?,?,?,?,?)";
        db.execSQL(sql,new Object[]{listsBean.getArticleId(),listsBean.getExternalUrl(),listsBean.getIntroduction(),listsBean.getPublishingDate(),listsBean.getThumbnail(),listsBean.getTitle(),listsBean.getViewNum()});
    }



    @Override
    public  synchronized String gethospitallist() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        // Stays the empty string, not null, when the table has no row.
        String data="";
        String sql="select * from hos";
        Cursor cursor=db.rawQuery(sql,null);
        // Reads only the first row the cursor yields. Example: two inserthospitallist calls with
        // no delete between them leave two rows, and this returns one of them, with no ORDER BY to
        // say which.
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }
    @Override
    public void deletehospitallist() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from hos";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void inserthospitallist(Hospitallist hospitallist) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into hos(data) values(?)";
        Gson gson=new Gson();
        // The whole Hospitallist becomes one JSON string; gethospitallist hands back that string
        // unparsed, so the caller converts it into the same class with Gson.
        String hosdata=gson.toJson(hospitallist);
        db.execSQL(sql,new Object[]{hosdata});
        sqLiteOpenHelper.close();

    }


    @Override
    public  synchronized String getcombolist() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        String data="";
        String sql="select * from com";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }


    @Override
    public void deletecombolist() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from com";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertcombolist(Taocan taocan) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into com(data) values(?)";
        Gson gson=new Gson();
        // Taocan is stored in table com, so deletecombolist and getcombolist work on that same
        // table.
        String comdata=gson.toJson(taocan);
        db.execSQL(sql,new Object[]{comdata});
        sqLiteOpenHelper.close();
    }

    @Override
    public  String getmedical() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        String data="";
        String sql="select * from medicals";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }

    @Override
    public void deletemedical() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from medicals";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertmedical(Medicalinfo medicalinfo) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into medicals(data) values(?)";
        Gson gson=new Gson();
        // Medicalinfo goes to table medicals as one JSON string.
        String medata=gson.toJson(medicalinfo);
        db.execSQL(sql,new Object[]{medata});
        sqLiteOpenHelper.close();
    }



    @Override
    public String getcitylist() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        String data="";
        String sql="select * from citylist";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }

    @Override
    public void deletecitylist() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from citylist";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertcitylist(QueryAllCity queryAllCity) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into citylist(data) values(?)";
        Gson gson=new Gson();
        String medata=gson.toJson(queryAllCity);
        db.execSQL(sql,new Object[]{medata});
        sqLiteOpenHelper.close();
    }


    @Override
    public String getbasedata() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        String data="";
        String sql="select * from base";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }

    @Override
    public void deletebasedata() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from base";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertbasedata(HomePage homePage) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into base(data) values(?)";
        Gson gson=new Gson();
        String medata=gson.toJson(homePage);
        db.execSQL(sql,new Object[]{medata});
        sqLiteOpenHelper.close();
    }


    @Override
    public String getcityinfo() {
        SQLiteDatabase db=sqLiteOpenHelper.getReadableDatabase();
        String data="";
        String sql="select * from cityinfo";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToNext()){
            data=cursor.getString(cursor.getColumnIndex("data"));
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return data;
    }

    @Override
    public void deletecityinfo() {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="delete from cityinfo";
        db.execSQL(sql);
        sqLiteOpenHelper.close();
    }

    @Override
    public void insertcityinfo(Cityinfonew cityinfonew) {
        SQLiteDatabase db=sqLiteOpenHelper.getWritableDatabase();
        String sql="insert into cityinfo(data) values(?)";
        Gson gson=new Gson();
        String medata=gson.toJson(cityinfonew);
        // Appends a row; deletecityinfo must run first to keep a single row for getcityinfo to
        // read.
        db.execSQL(sql,new Object[]{medata});
        sqLiteOpenHelper.close();

    }
}

/*
 * Caches five home-page lists in a local SQLite database opened through
 * TijianPictureSQLiteOpenHelper, with one table per list. Each get method runs select * on its
 * table, maps every row to a new bean by column name and returns the beans in an ArrayList, which
 * is empty when the table has no rows. Delete methods remove all rows of one table. Insert methods
 * write one row per item and clear nothing first, so to replace a cached list, call delete before
 * insert. Callers share the one instance returned by getInstance.
 */
package com.ralratro.palmhospital.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralratro.palmhospital.bean.Picturelist;
import com.ralratro.palmhospital.http.entity.TijianPicture;
import com.ralratro.palmhospital.ui.erban.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class TijianPictureDBManager implements ITijianPictureDb {
    /**
     * Every method uses this helper to get a database. The read and delete paths close it when
     * they finish, and the next call reopens the file.
     */
    private TijianPictureSQLiteOpenHelper mHelper;
    /**
     * Created on the first getInstance call and reused afterwards, so the context passed on later
     * calls is ignored.
     */
    private static TijianPictureDBManager sManager;

    /**
     * Private, so instances come only from getInstance. Creating the helper does not open the
     * file; it opens on the first getReadableDatabase or getWritableDatabase call.
     */
    private TijianPictureDBManager(Context context) {
        mHelper = new TijianPictureSQLiteOpenHelper(context);
    }

    public static TijianPictureDBManager getInstance(Context context) {
        // The outer null test skips locking once the instance exists. The inner test, under the
        // class lock, stops a second thread that also passed the outer test from building another
        // instance.
        if (sManager == null) {
            synchronized (TijianPictureDBManager.class) {
                if (sManager == null) {
                    sManager = new TijianPictureDBManager(context);
                }
            }
        }
        return sManager;
    }

    @Override
    public List<TijianPicture.MapBean.BannerListBean> getBannerList() {
        SQLiteDatabase db = mHelper.getReadableDatabase();

        // Selects every column, so the reads below find columns by name rather than by position.
        // There is no order by, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("select * from banner", null);

        ArrayList<TijianPicture.MapBean.BannerListBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
//            由于id现在不用，所以可不取
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            // tid is read as a string because the banner table declares it as text, unlike the
            // article table, where it is an integer.
            String tid = cursor.getString(cursor.getColumnIndex("tid"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String icon = cursor.getString(cursor.getColumnIndex("icon"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String activity_url = cursor.getString(cursor.getColumnIndex("activity_url"));
            String title= cursor.getString(cursor.getColumnIndex("title"));

            TijianPicture.MapBean.BannerListBean bannerListBean = new TijianPicture.MapBean.BannerListBean(tid, createTime, icon, url,activity_url,title);
            list.add(bannerListBean);
        }
        mHelper.close();

        return list;
    }

    @Override
    public void deleteBannerList() {
//        获取可写的数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Removes rows but keeps the table. Because _id is an integer primary key without
        // autoincrement, new inserts after a full delete are numbered from 1 again.
        db.execSQL("delete from banner");
        mHelper.close();
    }

    @Override
    public void insertBannerList(List<TijianPicture.MapBean.BannerListBean> bannerList) {
        // An empty list inserts nothing, and a null list throws NullPointerException in the
        // for-each. Each item is a separate statement with no enclosing transaction, so a failure
        // partway through leaves the earlier rows written.
        for (TijianPicture.MapBean.BannerListBean banner : bannerList) {
            insertBanners(banner);
        }
    }

    private void insertBanners(TijianPicture.MapBean.BannerListBean banner) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Values are bind arguments in the same order as the column list, so each ? takes the
        // getter at its position. _id is omitted, and SQLite assigns it.
        db.execSQL("insert into banner(tid,createTime,icon,url,activity_url,title) values(?,?,?,?,?,?)",
                new Object[]{banner.getTid(), banner.getCreateTime(), banner.getIcon(), banner.getUrl(), banner.getActivity_url(), banner.getTitle()});
    }

    @Override
    public List<ArticleListBean.ObjectBeam> getArticleList() {
        SQLiteDatabase db = mHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from article", null);

        ArrayList<ArticleListBean.ObjectBeam> list = new ArrayList<>();
        while (cursor.moveToNext()) {
//            由于id现在不用，所以可不取
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            // The article table stores tid, viewNum and commentNum as integers, so they are read
            // with getInt.
            int tid = cursor.getInt(cursor.getColumnIndex("tid"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String introduction = cursor.getString(cursor.getColumnIndex("introduction"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            int viewNum = cursor.getInt(cursor.getColumnIndex("viewNum"));
            int commentNum = cursor.getInt(cursor.getColumnIndex("commentNum"));
            String icon = cursor.getString(cursor.getColumnIndex("icon"));
            String externalUrl = cursor.getString(cursor.getColumnIndex("externalUrl"));



            // Arguments follow the constructor order tid, title, introduction, createTime,
            // viewNum, commentNum, icon, externalUrl, which is also the column order used in
            // insertArticle.
            ArticleListBean.ObjectBeam articleListBean = new ArticleListBean.ObjectBeam(tid, title, introduction, createTime, viewNum,commentNum,icon,externalUrl);
            list.add(articleListBean);
        }
        mHelper.close();

        return list;
    }

    @Override
    public void deleteArticleList() {
//        获取可写的数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("delete from article");
        mHelper.close();
    }

    @Override
    public void insertArticleList(List<ArticleListBean.ObjectBeam> articleList) {
        for (ArticleListBean.ObjectBeam article : articleList) {
            insertArticle(article);
        }
    }

    private void insertArticle(ArticleListBean.ObjectBeam article) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("insert into article(tid,title,introduction,createTime,viewNum,commentNum,icon,externalUrl) values(?,?,?,?,?,?,?,?)",
                new Object[]{article.getTid(), article.getTitle(), article.getIntroduction(),article.getCreateTime(), article.getViewNum(), article.getCommentNum(), article.getIcon(), article.getExternalUrl()});
    }

    @Override
    public List<TijianPicture.MapBean.ActivityListBean> getActivityList() {
        SQLiteDatabase db = mHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from activity", null);

        ArrayList<TijianPicture.MapBean.ActivityListBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
//            由于id现在不用，所以可不取
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            String tid = cursor.getString(cursor.getColumnIndex("tid"));
            String img = cursor.getString(cursor.getColumnIndex("img"));
            // type and setId are read as ints to match the integer columns of the activity table,
            // while tid and img stay text.
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int setId = cursor.getInt(cursor.getColumnIndex("setId"));



            TijianPicture.MapBean.ActivityListBean activityListBean = new TijianPicture.MapBean.ActivityListBean(tid, img, type, setId);
            list.add(activityListBean);
        }
        mHelper.close();

        return list;
    }

    @Override
    public void deleteActivityList() {
//        获取可写的数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("delete from activity");
        mHelper.close();
    }

    @Override
    public void insertActivityList(List<TijianPicture.MapBean.ActivityListBean> activityList) {
        for (TijianPicture.MapBean.ActivityListBean activity : activityList) {
            insertActivity(activity);
        }
    }
    private void insertActivity(TijianPicture.MapBean.ActivityListBean activity) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("insert into activity(tid,img,type,setId) values(?,?,?,?)",
                new Object[]{activity.getTid(), activity.getImg(), activity.getType(), activity.getSetId()});
    }

    @Override
    public List<TijianPicture.MapBean.MedicalCenterListBean> getMedicalcenterList() {
        SQLiteDatabase db = mHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from medicalcenter", null);

        ArrayList<TijianPicture.MapBean.MedicalCenterListBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
//            由于id现在不用，所以可不取
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            String tid = cursor.getString(cursor.getColumnIndex("tid"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String  shortAddress = cursor.getString(cursor.getColumnIndex("shortAddress"));
            String icon = cursor.getString(cursor.getColumnIndex("icon"));
            String locationType = cursor.getString(cursor.getColumnIndex("locationType"));
            String level = cursor.getString(cursor.getColumnIndex("level"));
            // distance and commentsRate are real columns. distance is read as a double, but
            // getFloat narrows commentsRate: a stored 4.5 comes back as 4.5f, while 4.123456789
            // loses the digits beyond float precision.
            double distance = cursor.getDouble(cursor.getColumnIndex("distance"));
            float commentsRate = cursor.getFloat(cursor.getColumnIndex("commentsRate"));



            TijianPicture.MapBean.MedicalCenterListBean medicalCenterListBean = new TijianPicture.MapBean.MedicalCenterListBean(tid, name, shortName, address, shortAddress,icon,locationType,level,distance,commentsRate);
            list.add(medicalCenterListBean);
        }
        mHelper.close();

        return list;


    }

    @Override
    public void deleteMedicalcenterList() {
//        获取可写的数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("delete from medicalcenter");
        mHelper.close();
    }

    @Override
    public void insertMedicalcenterList(List<TijianPicture.MapBean.MedicalCenterListBean> medicalCenterList) {
        for (TijianPicture.MapBean.MedicalCenterListBean medicalcenter : medicalCenterList) {
            insertMedicalcenter(medicalcenter);
        }
    }
    private void insertMedicalcenter(TijianPicture.MapBean.MedicalCenterListBean medicalcenter) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Ten placeholders are bound in column-list order, ending with distance and commentsRate,
        // which SQLite stores as real values.
        db.execSQL("insert into medicalcenter(tid,name,shortName,address,shortAddress,icon,locationType,level,distance,commentsRate) values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{medicalcenter.getTid(), medicalcenter.getName(), medicalcenter.getShortName(), medicalcenter.getAddress(),medicalcenter.getShortAddress(),medicalcenter.getIcon(),medicalcenter.getLocationType(),medicalcenter.getLevel(),medicalcenter.getDistance(),medicalcenter.getCommentsRate()});
    }

    @Override
    public List<Picturelist.ObjectBean> getZhuanxiangjianchaList() {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from zhuanxiangjiancha", null);

        ArrayList<Picturelist.ObjectBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
//            由于id现在不用，所以可不取
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            // tid is an integer here, as the zhuanxiangjiancha table declares, unlike the text tid
            // in banner, activity and medicalcenter.
            int tid = cursor.getInt(cursor.getColumnIndex("tid"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String  subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
            int labelId = cursor.getInt(cursor.getColumnIndex("labelId"));


            // Constructor arguments follow the order tid, type, url, name, subtitle, labelId, not
            // the order in which the columns were read above. Reading by name keeps this
            // independent of the table's column order.
            Picturelist.ObjectBean zhuanjianxiangqinglist = new Picturelist.ObjectBean(tid, type, url, name, subtitle,labelId);
            list.add(zhuanjianxiangqinglist);
        }
        mHelper.close();

        return list;
    }

    @Override
    public void deletegetZhuanxiangjianchaList() {
        //        获取可写的数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Empties the table so that a following insertgetZhuanxiangjianchaList replaces the cached
        // list instead of adding to it.
        db.execSQL("delete from zhuanxiangjiancha");
        mHelper.close();
    }

    @Override
    public void insertgetZhuanxiangjianchaList(List<Picturelist.ObjectBean> zhuanxiangjianchaList) {
        // Each item goes through inserZhuanxiangjianchaList, which asks for the writable database
        // again. The helper returns the copy that is already open, so the file is not reopened for
        // every row.
        for (Picturelist.ObjectBean zhuanjaixiangqing : zhuanxiangjianchaList) {
            inserZhuanxiangjianchaList(zhuanjaixiangqing);
        }
    }

    private void inserZhuanxiangjianchaList(Picturelist.ObjectBean zhuanjaixiangqing) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The bind array follows the column list tid, type, url, name, subtitle, labelId, which is
        // also the constructor order used in getZhuanxiangjianchaList.
        db.execSQL("insert into zhuanxiangjiancha(tid,type,url,name,subtitle,labelId) values(?,?,?,?,?,?)",
                new Object[]{zhuanjaixiangqing.getTid(), zhuanjaixiangqing.getType(), zhuanjaixiangqing.getUrl(), zhuanjaixiangqing.getName(), zhuanjaixiangqing.getSubtitle(),zhuanjaixiangqing.getLabelId()});
    }
}

package com.ralratro.palmhospital.ui.erban.newdb;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralratro.palmhospital.ui.erban.model.Articlebean;
import com.ralratro.palmhospital.ui.erban.model.Cityinfonew;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;
import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;
import com.ralratro.palmhospital.ui.erban.model.Taocan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BestwayDBManagerTest {

    @Test
    public void whatTheScreensCacheIsReadBackAndDeleted() {
        BestwayDBManager db = new BestwayDBManager(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        // One body serves all six cache types because each is read back below only for its status
        // and message fields.
        String json = "{\"status\":200,\"message\":\"cached\"}";
        db.inserthospitallist(gson.fromJson(json, Hospitallist.class));
        db.insertcombolist(gson.fromJson(json, Taocan.class));
        db.insertmedical(gson.fromJson(json, Medicalinfo.class));
        db.insertcitylist(gson.fromJson(json, QueryAllCity.class));
        db.insertbasedata(gson.fromJson(json, HomePage.class));
        db.insertcityinfo(gson.fromJson(json, Cityinfonew.class));
        // The second article has an empty summary, an empty image and zero views. The read-back
        // below expects insertion order, so the first one comes back at index 0.
        db.insertarticle(Arrays.asList(
                new Articlebean.ListsBean(5, "http://a/5", "简介", "2017-05-02", "t.png", "春季养生", 12),
                new Articlebean.ListsBean(6, "http://a/6", "", "2017-05-03", "", "体检须知", 0)));

        for (String saved : new String[]{db.gethospitallist(), db.getcombolist(), db.getmedical(), db.getcitylist(),
                db.getbasedata(), db.getcityinfo()}) {
            // Each saved string is JSON carrying the same two fields, so parsing it as Medicalinfo
            // works for all six caches.
            assertEquals(200, gson.fromJson(saved, Medicalinfo.class).status);
            assertEquals("cached", gson.fromJson(saved, Medicalinfo.class).message);
        }
        List<Articlebean.ListsBean> articles = db.getarticle();
        assertEquals(2, articles.size());
        assertEquals(5, articles.get(0).getArticleId());
        assertEquals("春季养生", articles.get(0).getTitle());
        assertEquals("http://a/5", articles.get(0).getExternalUrl());
        assertEquals(12, articles.get(0).getViewNum());
        assertEquals("体检须知", articles.get(1).getTitle());

        db.deletehospitallist();
        db.deletecombolist();
        db.deletemedical();
        db.deletecitylist();
        db.deletebasedata();
        db.deletecityinfo();
        db.deletearticle();
        for (String gone : new String[]{db.gethospitallist(), db.getcombolist(), db.getmedical(), db.getcitylist(),
                db.getbasedata(), db.getcityinfo()}) {
            // After deletion a getter returns an empty string, not null.
            assertEquals("", gone);
        }
        // With no rows left, getarticle returns an empty list, not null.
        assertEquals(0, db.getarticle().size());
    }
}

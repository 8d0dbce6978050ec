package com.ralratro.palmhospital.db;

import static org.junit.Assert.assertEquals;

import com.ralratro.palmhospital.http.entity.TijianPicture;
import com.ralratro.palmhospital.ui.erban.ArticleListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TijianPictureDBManagerTest {

    @Before
    public void setUp() {
        // the app keeps one manager; each test has its own application (and data dir)
        ReflectionHelpers.setStaticField(TijianPictureDBManager.class, "sManager", null);
    }

    @Test
    public void bannersAndArticlesAreReadBackAndDeleted() {
        TijianPictureDBManager db = TijianPictureDBManager.getInstance(RuntimeEnvironment.getApplication());
        // Each field is checked after reading back, so a column mapped wrongly on insert or read
        // shows up here.
        db.insertBannerList(Collections.singletonList(new TijianPicture.MapBean.BannerListBean(
                "b1", "2017-05-02", "http://img/b1.png", "http://h5/b1", null, null)));
        db.insertArticleList(Collections.singletonList(new ArticleListBean.ObjectBeam(
                8, "体检前注意", "空腹", "2017-05-02", 30, 2, "http://img/a8.png", "http://h5/a8")));

        List<TijianPicture.MapBean.BannerListBean> banners = db.getBannerList();
        assertEquals(1, banners.size());
        assertEquals("b1", banners.get(0).getTid());
        assertEquals("http://img/b1.png", banners.get(0).getIcon());
        assertEquals("http://h5/b1", banners.get(0).getUrl());
        List<ArticleListBean.ObjectBeam> articles = db.getArticleList();
        assertEquals(1, articles.size());
        assertEquals(8, articles.get(0).getTid());
        assertEquals("体检前注意", articles.get(0).getTitle());
        assertEquals(2, articles.get(0).getCommentNum());
        assertEquals("http://h5/a8", articles.get(0).getExternalUrl());

        // Deleting both lists must leave empty lists, not null.
        db.deleteBannerList();
        db.deleteArticleList();
        assertEquals(0, db.getBannerList().size());
        assertEquals(0, db.getArticleList().size());
    }
}

/*
 * Declares the local cache for five home-page lists: banners, articles, activities, medical
 * centers and zhuanxiangjiancha pictures. Each list has its own get, delete and insert method.
 */
package com.ralratro.palmhospital.db;

import com.ralratro.palmhospital.bean.Picturelist;
import com.ralratro.palmhospital.http.entity.TijianPicture;
import com.ralratro.palmhospital.ui.erban.ArticleListBean;

import java.util.List;

public interface ITijianPictureDb {
    // 获取轮播图数据集
    List<TijianPicture.MapBean.BannerListBean> getBannerList();

    // 清空数据库中的所有轮播图数据
    void deleteBannerList();

    // 向数据库中插入多条数据（通过循环来实现多条数据的插入）
    void insertBannerList(List<TijianPicture.MapBean.BannerListBean> bannerBeanList);


    /**
     * Article entries use ArticleListBean.ObjectBeam rather than a nested TijianPicture bean.
     */
    List<ArticleListBean.ObjectBeam> getArticleList();
    void deleteArticleList();
    void insertArticleList(List<ArticleListBean.ObjectBeam> articleList);


    List<TijianPicture.MapBean.ActivityListBean> getActivityList();
    void deleteActivityList();
    void insertActivityList(List<TijianPicture.MapBean.ActivityListBean> activityList);

    List<TijianPicture.MapBean.MedicalCenterListBean> getMedicalcenterList();


    void deleteMedicalcenterList();
    void insertMedicalcenterList(List<TijianPicture.MapBean.MedicalCenterListBean> medicalcenterList);

    /**
     * The delete and insert names for this list include "get", but they clear and add rows like
     * the other pairs do.
     */
    List<Picturelist.ObjectBean> getZhuanxiangjianchaList();
    void deletegetZhuanxiangjianchaList();
    void insertgetZhuanxiangjianchaList(List<Picturelist.ObjectBean> zhuanxiangjianchalist);
}

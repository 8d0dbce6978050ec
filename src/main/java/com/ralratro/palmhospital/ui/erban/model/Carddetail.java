package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 体检卡详情
 */
public class Carddetail extends BaseResponse {

    private int itemCount;
    //0为内测卡
    private int test;
    private String validTo;
    private ProductBean product;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public int getTest() {
        return test;
    }

    public String getValidTo() {
        return validTo;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ProductBean {

        private String name;
        private double originalPrice;
        private int pId;
        private String url;

        public String getName() {
            return name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getPId() {
            return pId;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 检查项目（与套餐的检查项目相同）
     */
    public static class ItemsBean extends Taocangoods.CommodityBean.ProjectsBean {
    }
}

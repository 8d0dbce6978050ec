/*
 * Holds four lists of filter options returned in one response, for config, district, label-type
 * and product-type conditions. All four lists use the same element type, so each entry in any list
 * is an integer commonId paired with a display name.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

public class Pacagekind extends BaseResponse {
    /**
     * Each getter returns null until its list has been set, so check before iterating.
     */
    private List<ConfigComConditionsBean> configComConditions;
    private List<ConfigComConditionsBean> districtComConditions;
    private List<ConfigComConditionsBean> labelTypeComConditions;
    private List<ConfigComConditionsBean> productTypeComConditions;

    public List<ConfigComConditionsBean> getConfigComConditions() {
        return configComConditions;
    }

    public void setConfigComConditions(List<ConfigComConditionsBean> configComConditions) {
        this.configComConditions = configComConditions;
    }

    public List<ConfigComConditionsBean> getDistrictComConditions() {
        return districtComConditions;
    }

    public void setDistrictComConditions(List<ConfigComConditionsBean> districtComConditions) {
        this.districtComConditions = districtComConditions;
    }

    public List<ConfigComConditionsBean> getLabelTypeComConditions() {
        return labelTypeComConditions;
    }

    public void setLabelTypeComConditions(List<ConfigComConditionsBean> labelTypeComConditions) {
        this.labelTypeComConditions = labelTypeComConditions;
    }

    public List<ConfigComConditionsBean> getProductTypeComConditions() {
        return productTypeComConditions;
    }

    public void setProductTypeComConditions(List<ConfigComConditionsBean> productTypeComConditions) {
        this.productTypeComConditions = productTypeComConditions;
    }

    /**
     * Named after the first list but shared by all four, so a field added or changed here applies
     * to every category.
     */
    public static class ConfigComConditionsBean {
        /**
         * commonId : 1
         * name : 高端
         */

        private int commonId;
        private String name;

        /**
         * commonId is a primitive int, so an entry whose id was never set reports 0 rather than
         * null.
         */
        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

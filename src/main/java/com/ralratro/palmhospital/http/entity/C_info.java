package com.ralratro.palmhospital.http.entity;

import java.io.Serializable;
import java.util.List;

public class C_info extends Base {

    private DataBean data;

    public static class DataBean implements Serializable {

        private RowBean row;

        public static class RowBean implements Serializable {

            private IitemTrendBean iitemTrend;
            private List<LastIitemsBean> lastIitems;

            public static class IitemTrendBean implements Serializable {

                private List<String> dates;
                private List<ItemsBean> items;

                public List<String> getDates() {
                    return dates;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public static class ItemsBean implements Serializable {

                    private String name;
                    private String min;
                    private String max;
                    private List<String> arr;

                    public String getName() {
                        return name;
                    }

                    public String getMin() {
                        return min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public List<String> getArr() {
                        return arr;
                    }
                }
            }

            public static class LastIitemsBean implements Serializable {

                private String name;
                private float rst;
                private float max;

                public String getName() {
                    return name;
                }

                public float getRst() {
                    return rst;
                }

                public float getMax() {
                    return max;
                }
            }
        }
    }
}

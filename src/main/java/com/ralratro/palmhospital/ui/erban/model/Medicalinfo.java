package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 体检中心详情
 */
public class Medicalinfo extends BaseResponse {

    private TailBean tail;

    public TailBean getTail() {
        return tail;
    }

    public static class TailBean {

        private String address;
        private String beginTime;
        private String businessDays;
        private String endTime;
        private String fullPic;
        private double latitude;
        private String location;
        private double longitude;
        private String name;
        //是否已关注：1已关注，0未关注
        private String sign;
        private List<CombosBean> combos;
        private List<LabelsBean> labels;

        public String getAddress() {
            return address;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBusinessDays() {
            return businessDays;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFullPic() {
            return fullPic;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getSign() {
            return sign;
        }

        public List<CombosBean> getCombos() {
            return combos;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class CombosBean {

            private int comboId;
            private double grade;
            private String icon;
            private int inspectCount;
            private String name;
            private int saleCount;
            private double salePrice;
            private List<LabelsBean> labels;

            public int getComboId() {
                return comboId;
            }

            public double getGrade() {
                return grade;
            }

            public String getIcon() {
                return icon;
            }

            public int getInspectCount() {
                return inspectCount;
            }

            public String getName() {
                return name;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public static class LabelsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class LabelsBean {

            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}

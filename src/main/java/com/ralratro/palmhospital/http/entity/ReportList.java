package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReportList extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private List<ReportDataBean> reportData;

        public List<ReportDataBean> getReportData() {
            return reportData;
        }

        public static class ReportDataBean implements Serializable {

            private int tid;
            private String name;
            private String reportName;
            private int type;
            private int selected;

            public int getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getReportName() {
                return reportName;
            }

            public int getType() {
                return type;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}

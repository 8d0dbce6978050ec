package com.ralratro.palmhospital.bean;

import java.io.Serializable;
import java.util.List;

public class Picturelist implements Serializable {

    private List<ObjectBean> object;

    public static class ObjectBean implements Serializable {

        private int tid;
        private int type;
        private String url;
        private String name;
        private String subtitle;
        private int labelId;

        public ObjectBean(int tid, int type, String url, String name, String subtitle, int labelId) {
            this.tid = tid;
            this.type = type;
            this.url = url;
            this.name = name;
            this.subtitle = subtitle;
            this.labelId = labelId;
        }

        public int getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getLabelId() {
            return labelId;
        }
    }
}

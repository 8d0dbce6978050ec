/*
 * Models a response of pressure, heart-rate and glu readings: one current reading in dto and three
 * lists of readings named for seven, fourteen and thirty. The four nested types each carry the
 * same thirteen fields. Measured values are stored as strings and times as formatted date-time
 * text, so callers must parse them before any arithmetic or comparison. Gson maps the JSON key
 * status onto statusX inside each reading, while the int status inherited from BaseResponse takes
 * the top-level key. The outer class and every nested type implement Serializable, so a whole
 * response, lists included, can pass through Java serialization as long as the Object fields hold
 * serializable values.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits the int status and message fields, which hold the top-level status of the reply,
 * separate from the string status inside each reading.
 */
public class Pressures extends BaseResponse implements Serializable {


    /**
     * dto : {"createdBy":null,"createdTime":"2016-04-08 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"350","id":144,"lowPressure":"190","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-08 15:25:29","phrId":1,"status":"1"}
     * fourteenList : [{"createdBy":null,"createdTime":"2016-04-08 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"350","id":144,"lowPressure":"190","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-08 15:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-04-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":138,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-01 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":137,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":136,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":141,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":135,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":139,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-02-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":145,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-02-01 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-01-15 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"100","id":143,"lowPressure":"95","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-01-15 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2010-12-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"95","id":142,"lowPressure":"60","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2010-12-01 03:25:29","phrId":1,"status":"1"}]
     * seventhList : [{"createdBy":null,"createdTime":"2016-04-08 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"350","id":144,"lowPressure":"190","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-08 15:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-04-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":138,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-01 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":137,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":136,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":141,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":135,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"}]
     * thirtyList : [{"createdBy":null,"createdTime":"2016-04-08 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"350","id":144,"lowPressure":"190","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-08 15:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-04-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":138,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-04-01 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":137,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-25 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":136,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-25 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":141,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":135,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-03-18 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":139,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-03-18 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-02-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"200","id":145,"lowPressure":"150","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-02-01 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2016-01-15 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"100","id":143,"lowPressure":"95","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2016-01-15 03:25:29","phrId":1,"status":"1"},{"createdBy":null,"createdTime":"2010-12-01 15:25:29","glu":"10.5","glu2":"10.5","heartRate":"20","highPressure":"95","id":142,"lowPressure":"60","modifiedBy":null,"modifiedDescription":null,"modifiedTime":"2010-12-01 03:25:29","phrId":1,"status":"1"}]
     */

    private DtoBean dto;
    /**
     * Ten entries in the sample, newest createdTime first. Its first entry is the same reading as
     * dto (id 144).
     */
    private List<FourteenListBean> fourteenList;
    /**
     * Six entries in the sample, matching the first six of fourteenList. Nothing here enforces
     * that overlap, and each list is stored on its own.
     */
    private List<SeventhListBean> seventhList;
    /**
     * Same content as fourteenList in the sample, but its element type differs, so one list cannot
     * be assigned to the other without copying each entry.
     */
    private List<ThirtyListBean> thirtyList;

    /**
     * Returns null until a current reading is set.
     */
    public DtoBean getDto() {
        return dto;
    }

    /**
     * Stores the reference as given, so later changes to the caller's object show through getDto.
     */
    public void setDto(DtoBean dto) {
        this.dto = dto;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response.
     */
    public List<FourteenListBean> getFourteenList() {
        return fourteenList;
    }

    public void setFourteenList(List<FourteenListBean> fourteenList) {
        this.fourteenList = fourteenList;
    }

    /**
     * Like the other list getters, this returns the live list rather than a copy.
     */
    public List<SeventhListBean> getSeventhList() {
        return seventhList;
    }

    /**
     * Passing null clears the list, and getSeventhList then returns null.
     */
    public void setSeventhList(List<SeventhListBean> seventhList) {
        this.seventhList = seventhList;
    }

    public List<ThirtyListBean> getThirtyList() {
        return thirtyList;
    }

    /**
     * Replaces the whole list; no entries are merged with the previous one.
     */
    public void setThirtyList(List<ThirtyListBean> thirtyList) {
        this.thirtyList = thirtyList;
    }

    /**
     * The single current reading. Its thirteen fields are repeated in FourteenListBean,
     * SeventhListBean and ThirtyListBean, so a change here must be copied into each of them.
     */
    public static class DtoBean implements Serializable {
        /**
         * createdBy : null
         * createdTime : 2016-04-08 15:25:29
         * glu : 10.5
         * glu2 : 10.5
         * heartRate : 20
         * highPressure : 350
         * id : 144
         * lowPressure : 190
         * modifiedBy : null
         * modifiedDescription : null
         * modifiedTime : 2016-04-08 15:25:29
         * phrId : 1
         * status : 1
         */

        private Object createdBy;
        /**
         * Date-time text in yyyy-MM-dd HH:mm:ss form in the sample, with no time zone; parsing it
         * needs a matching pattern.
         */
        private String createdTime;
        /**
         * Decimal reading kept as text, "10.5" in the sample. Double.parseDouble turns it into
         * 10.5 and throws on null or non-numeric text.
         */
        private String glu;
        private String glu2;
        /**
         * Whole number kept as text, "20" in the sample. Integer.parseInt("20") gives 20, while a
         * decimal string would throw.
         */
        private String heartRate;
        /**
         * Compare pressure values only after parsing them: as strings, "95" sorts after "350"
         * because '9' is greater than '3'.
         */
        private String highPressure;
        /**
         * Primitive int, 0 when unset. Sample ids do not follow createdTime order (id 145 is older
         * than id 138), so sort by time rather than by id.
         */
        private int id;
        private String lowPressure;
        /**
         * Typed Object because the sample only shows null. Gson fills such a field with whatever
         * JSON type arrives, such as a String, a Double or a map.
         */
        private Object modifiedBy;
        private String modifiedDescription;
        /**
         * Differs from createdTime by twelve hours in several sample entries, so the two fields
         * are not interchangeable.
         */
        private String modifiedTime;
        /**
         * Holds 1 in every sample entry; like id, it stays 0 when the key is absent.
         */
        private int phrId;
        /**
         * Maps the JSON key status onto statusX; without this annotation Gson would look for a key
         * named statusX and leave the field null. The value is text here ("1" in the sample),
         * unlike the inherited int status of the outer class.
         */
        @SerializedName("status")
        private String statusX;

        /**
         * Check the runtime type with instanceof before casting, since the field is declared as
         * Object.
         */
        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        /**
         * Accepts any text; nothing checks it against the date-time pattern.
         */
        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGlu2() {
            return glu2;
        }

        public void setGlu2(String glu2) {
            this.glu2 = glu2;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHighPressure() {
            return highPressure;
        }

        /**
         * Stores the text as given, so "350" and "350.0" are different strings even though they
         * parse to the same value.
         */
        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public Object getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(Object modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public int getPhrId() {
            return phrId;
        }

        public void setPhrId(int phrId) {
            this.phrId = phrId;
        }

        /**
         * Returns text, so compare with "1".equals(getStatusX()), which also copes with a null
         * value.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }

    /**
     * Element type of fourteenList, with the same fields and status mapping as DtoBean. A DtoBean
     * cannot be put into this list without copying its fields across.
     */
    public static class FourteenListBean implements Serializable {
        /**
         * createdBy : null
         * createdTime : 2016-04-08 15:25:29
         * glu : 10.5
         * glu2 : 10.5
         * heartRate : 20
         * highPressure : 350
         * id : 144
         * lowPressure : 190
         * modifiedBy : null
         * modifiedDescription : null
         * modifiedTime : 2016-04-08 15:25:29
         * phrId : 1
         * status : 1
         */

        private Object createdBy;
        private String createdTime;
        /**
         * Same text form as in DtoBean, so parse before doing arithmetic: the readings "10.5" and
         * "9.5" average to 10.0 only once both are parsed.
         */
        private String glu;
        private String glu2;
        private String heartRate;
        /**
         * Sample pressure pairs run from 95 over 60 up to 350 over 190; the class stores any text
         * without checking its range.
         */
        private String highPressure;
        private int id;
        private String lowPressure;
        private Object modifiedBy;
        private String modifiedDescription;
        private String modifiedTime;
        private int phrId;
        /**
         * Keep this annotation when copying fields between the bean types, because each nested
         * class needs its own.
         */
        @SerializedName("status")
        private String statusX;

        public Object getCreatedBy() {
            // May hold null, as every sample entry does.
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGlu2() {
            return glu2;
        }

        public void setGlu2(String glu2) {
            this.glu2 = glu2;
        }

        /**
         * Returns the raw text, possibly null, so parse it before use.
         */
        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public Object getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(Object modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        /**
         * Returns 0 when the value was never set, which looks the same as a real 0.
         */
        public int getPhrId() {
            return phrId;
        }

        public void setPhrId(int phrId) {
            this.phrId = phrId;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }

    /**
     * Element type of seventhList. It is structurally identical to FourteenListBean but a separate
     * class, so code that handles both needs two overloads or a field-by-field copy.
     */
    public static class SeventhListBean implements Serializable {
        /**
         * createdBy : null
         * createdTime : 2016-04-08 15:25:29
         * glu : 10.5
         * glu2 : 10.5
         * heartRate : 20
         * highPressure : 350
         * id : 144
         * lowPressure : 190
         * modifiedBy : null
         * modifiedDescription : null
         * modifiedTime : 2016-04-08 15:25:29
         * phrId : 1
         * status : 1
         */

        private Object createdBy;
        private String createdTime;
        /**
         * A null here means no value was set, and Double.parseDouble(null) throws
         * NullPointerException.
         */
        private String glu;
        private String glu2;
        private String heartRate;
        private String highPressure;
        /**
         * Sample entries 135, 141 and 139 share one createdTime, so time alone does not order
         * them; id can break the tie if a stable order is needed.
         */
        private int id;
        private String lowPressure;
        private Object modifiedBy;
        private String modifiedDescription;
        private String modifiedTime;
        private int phrId;
        /**
         * Same status mapping as in DtoBean: the JSON key is status and the field is statusX.
         */
        @SerializedName("status")
        private String statusX;

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * In this fixed-width format, equal strings mean equal times, and string order matches
         * time order.
         */
        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGlu2() {
            return glu2;
        }

        public void setGlu2(String glu2) {
            this.glu2 = glu2;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        /**
         * Returns the raw text; the sample's first entry gives "350".
         */
        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public Object getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(Object modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public int getPhrId() {
            return phrId;
        }

        public void setPhrId(int phrId) {
            this.phrId = phrId;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }

    /**
     * Element type of thirtyList, the last of the four identical reading types. Any field added to
     * one of them must be added here too.
     */
    public static class ThirtyListBean implements Serializable {
        /**
         * createdBy : null
         * createdTime : 2016-04-08 15:25:29
         * glu : 10.5
         * glu2 : 10.5
         * heartRate : 20
         * highPressure : 350
         * id : 144
         * lowPressure : 190
         * modifiedBy : null
         * modifiedDescription : null
         * modifiedTime : 2016-04-08 15:25:29
         * phrId : 1
         * status : 1
         */

        private Object createdBy;
        /**
         * Parsing this text with the sample's pattern yields a local date-time, since no zone or
         * offset is present.
         */
        private String createdTime;
        private String glu;
        private String glu2;
        private String heartRate;
        /**
         * Text such as "200": Integer.parseInt gives 200, but a value like "200.0" would throw, so
         * choose the parser to match the data.
         */
        private String highPressure;
        /**
         * Stays 0 if the key is absent from the entry.
         */
        private int id;
        private String lowPressure;
        private Object modifiedBy;
        private String modifiedDescription;
        private String modifiedTime;
        private int phrId;
        /**
         * Removing this annotation would leave statusX null for every entry in thirtyList.
         */
        @SerializedName("status")
        private String statusX;

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGlu2() {
            return glu2;
        }

        public void setGlu2(String glu2) {
            this.glu2 = glu2;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        /**
         * Returns text, not a number, as in the other bean types.
         */
        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Paired with getHighPressure; both are strings, and either may be null independently of
         * the other.
         */
        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public Object getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(Object modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public int getPhrId() {
            return phrId;
        }

        public void setPhrId(int phrId) {
            this.phrId = phrId;
        }

        /**
         * Returns the mapped status text, "1" in every sample entry.
         */
        public String getStatusX() {
            return statusX;
        }

        /**
         * Stores the value only. When Gson serializes the object, it writes this field under the
         * key status again.
         */
        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }
}

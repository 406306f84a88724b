/*
 * Holds a list response as one list of a single entry type, Result, whose fields cover route
 * entries (begin and end province, city and area codes and names), dictionary entries (dictId,
 * value, description, content) and the numeric readings mlg and spd side by side. A field that a
 * payload does not fill keeps its Java default: null for strings, 0 for int, 0.0 for double, false
 * for checked. Only checked, description, dictId and value have setters, so callers can change
 * only those four after the object is filled.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Response whose result is a list: dictionary entries, banks, track points, lines.
 */
public class ResultListBean extends BaseBean {
    /**
     * Null when the response carried no list; the getter hands back this same list object, so
     * changing an entry through it changes the bean's own data.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * Serializable, with only String, boolean, int and double fields, so an entry can pass whole
     * through Java serialization.
     */
    public static class Result implements Serializable {
        private String beginAreaCode;
        private String beginAreaName;
        private String beginCityCode;
        private String beginCityName;
        private String beginProvinceCode;
        private String beginProvinceName;
        /**
         * Starts false unless the payload or setChecked sets it; setChecked changes the entry
         * inside the shared list, so anyone holding that list sees the mark.
         */
        private boolean checked;
        private String content;
        private String description;
        /**
         * As a primitive int, a missing dictId reads as 0, the same as a real 0.
         */
        private int dictId;
        private String dispatch;
        private String endAreaCode;
        private String endAreaName;
        private String endCityCode;
        private String endCityName;
        private String endProvinceCode;
        private String endProvinceName;
        private String goodType;
        private int id;
        /**
         * mlg and spd are primitive doubles, so an entry without them reads 0.0 rather than
         * showing that the value is absent.
         */
        private double mlg;
        private double spd;
        private String value;

        public String getBeginAreaCode() {
            return beginAreaCode;
        }

        public String getBeginAreaName() {
            return beginAreaName;
        }

        public String getBeginCityCode() {
            return beginCityCode;
        }

        public String getBeginCityName() {
            return beginCityName;
        }

        public String getBeginProvinceCode() {
            return beginProvinceCode;
        }

        public String getBeginProvinceName() {
            return beginProvinceName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDictId() {
            return dictId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public String getDispatch() {
            return dispatch;
        }

        public String getEndAreaCode() {
            return endAreaCode;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getEndProvinceCode() {
            return endProvinceCode;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public String getGoodType() {
            return goodType;
        }

        public int getId() {
            return id;
        }

        public double getMlg() {
            return mlg;
        }

        public double getSpd() {
            return spd;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

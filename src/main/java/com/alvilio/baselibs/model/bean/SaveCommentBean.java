/*
 * Collects entries for one student id and period id. kpiList holds one DataBean per id, each with
 * a kpiNum and a duplicate-free list of tag names. getDataBean finds or creates the entry for an
 * id. Callers then set kpiNum before adding or removing tags, because setting kpiNum empties the
 * tags. valid applies a rule over kpiNum and the tag count. Both classes render themselves as JSON
 * in toString through Gson, which uses the field names as keys.
 */
package com.alvilio.baselibs.model.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SaveCommentBean {
    private int studentId;
    private int periodId;
    private List<DataBean> kpiList = new ArrayList<>();

    /**
     * Searches linearly by id and returns the first match. When there is none, a new DataBean with
     * that id is appended and returned, so repeated calls with one id share one entry. Example:
     * with ids 1 and 2 stored, getDataBean(3) grows the list to three, and a second getDataBean(3)
     * returns that same object without growing it.
     */
    public DataBean getDataBean(int id) {
        // Rebuilds the list when it is null, so the loop and add below cannot throw.
        if (kpiList == null) {
            kpiList = new ArrayList<>();
        }
        DataBean dataBean = null;
        for (DataBean _dataBean : kpiList) {
            if (_dataBean.id == id) {
                dataBean = _dataBean;
                break;
            }
        }
        if (dataBean == null) {
            dataBean = new DataBean();
            dataBean.setId(id);
            kpiList.add(dataBean);
        }
        return dataBean;
    }


    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public List<DataBean> getKpiList() {
        return kpiList;
    }


    @Override
    public String toString() {
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }

    @NBSInstrumented
    public static class DataBean {
        private int kpiNum;
        private int id;
        private List<String> tagNames = new ArrayList<>();

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Every call empties tagNames, even when the value is unchanged, so tags must be added
         * after this call or they are lost.
         */
        public void setKpiNum(int kpiNum) {
            this.kpiNum = kpiNum;
            tagNames.clear();
        }

        /**
         * Skips a name already present, so tagNames holds each name at most once.
         */
        public void addTagNames(String tagName) {
            if (!tagNames.contains(tagName)) {
                tagNames.add(tagName);
            }
        }

        public boolean contains(String tagName) {
            return tagNames.contains(tagName);
        }

        /**
         * Removes the name when present and does nothing otherwise.
         */
        public void removeTagNames(String tagName) {
            tagNames.remove(tagName);
        }

        @Override
        public String toString() {
            return NBSGsonInstrumentation.toJson(new Gson(), this);
        }

        /**
         * Below 3 at least one tag is required, and from 3 up tags are ignored. Example: kpiNum 2
         * with no tags gives false, 2 with one tag gives true, and 4 with none gives true. The
         * default kpiNum of 0, and any negative value, falls in the first case. Each call also
         * writes a debug log line with the current values.
         */
        public boolean valid() {
            Log.d("valid", "kpiNum:" + kpiNum + ", " + tagNames.toString());
            return (kpiNum < 3 && tagNames.size() >= 1) || (kpiNum >= 3);
        }
    }

}

/*
 * Data holder for a bed-choosing response: an envelope of code, msg and showMsg around a list of
 * DataBean. Each DataBean holds a room name, preference ids and their names as text, and a list of
 * PlanBedListBean entries, one per bed. Every class in the tree implements Serializable and the
 * nested ones are static, so the whole object can be passed as a Serializable extra, as long as
 * the list objects it holds are serializable too.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

public class AppSsChooseBedPlanSelectVOBean implements Serializable {

    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * Stays null until setData runs, so callers see an empty result and a missing one differently.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int ssChooseBedPlanId;
        /**
         * Both preference fields are single strings; any splitting into separate ids happens
         * outside this class.
         */
        private String preferenceIds;
        private String preferenceIdsName;
        private String ssDormitoryRoomName;
        private List<PlanBedListBean> planBedList;

        public String getPreferenceIdsName() {
            return preferenceIdsName;
        }

        public void setPreferenceIdsName(String preferenceIdsName) {
            this.preferenceIdsName = preferenceIdsName;
        }

        public String getPreferenceIds() {
            return preferenceIds;
        }

        public void setPreferenceIds(String preferenceIds) {
            this.preferenceIds = preferenceIds;
        }

        public int getSsChooseBedPlanId() {
            return ssChooseBedPlanId;
        }

        public void setSsChooseBedPlanId(int ssChooseBedPlanId) {
            this.ssChooseBedPlanId = ssChooseBedPlanId;
        }

        public String getSsDormitoryRoomName() {
            return ssDormitoryRoomName;
        }

        public void setSsDormitoryRoomName(String ssDormitoryRoomName) {
            this.ssDormitoryRoomName = ssDormitoryRoomName;
        }

        public List<PlanBedListBean> getPlanBedList() {
            return planBedList;
        }

        public void setPlanBedList(List<PlanBedListBean> planBedList) {
            this.planBedList = planBedList;
        }

        public static class PlanBedListBean implements Serializable {
            /**
             * Primitive ints default to 0 when they are not set, so 0 cannot be told apart from a
             * missing value.
             */
            private int bedNumber;
            private int ssDormitoryRoomBedId;
            /**
             * Each bed repeats its plan id, so a bed entry can be passed on without its parent
             * DataBean.
             */
            private int ssChooseBedPlanId;
            /**
             * Kept as an int rather than a boolean, so callers compare it with a number; an absent
             * value reads as 0.
             */
            private int isSelect;

            public int getBedNumber() {
                return bedNumber;
            }

            public void setBedNumber(int bedNumber) {
                this.bedNumber = bedNumber;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public int getSsChooseBedPlanId() {
                return ssChooseBedPlanId;
            }

            public void setSsChooseBedPlanId(int ssChooseBedPlanId) {
                this.ssChooseBedPlanId = ssChooseBedPlanId;
            }

            public int getSsDormitoryRoomBedId() {
                return ssDormitoryRoomBedId;
            }

            public void setSsDormitoryRoomBedId(int ssDormitoryRoomBedId) {
                this.ssDormitoryRoomBedId = ssDormitoryRoomBedId;
            }
        }
    }
}

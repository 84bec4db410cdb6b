/*
 * Holds a list of day entries. Each DateL gives a day string, counts of courses and schedules, and
 * two flags for selected and today. DateMonth reuses DateL to group days under a month label.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, DateActivity,
 * DateDetailActivity.
 */
public class DateListBean {

    /**
     * Null until set; each DateL needs an enclosing DateListBean because it is a non-static inner
     * class.
     */
    private List<DateL> data;

    public List<DateL> getData() {
        return data;
    }

    public void setData(List<DateL> data) {
        this.data = data;
    }

    public class DateL {

        private int courseCount;
        /**
         * The day is kept as text, and nothing here checks its format.
         */
        private String dayStr;
        private int scheduleCount;
        /**
         * A mutable flag with a setter, so selection can be toggled on a DateL after it is read;
         * it is false until set.
         */
        private boolean select;
        /**
         * Also false until set; nothing here keeps more than one entry from being marked today.
         */
        private boolean today;

        public int getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        public int getScheduleCount() {
            return scheduleCount;
        }

        public void setScheduleCount(int scheduleCount) {
            this.scheduleCount = scheduleCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }
    }
}

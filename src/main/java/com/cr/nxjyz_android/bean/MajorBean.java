/*
 * Holds two lists side by side in MajorAndSemester: Major entries with a long id and a name, and
 * Semester entries with an int number and a text label. Each entry also has a selected flag that
 * starts false and changes only through setSelected. Nothing stops several entries in one list
 * from being true at once unless the caller clears the others. MajorAndSemester, Major and
 * Semester are non-static inner classes, so each instance needs an instance of the class around
 * it.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassPlanActivity, ClassPlanFragment.
 */
public class MajorBean {

    private MajorAndSemester data;

    public MajorAndSemester getData() {
        return data;
    }

    public void setData(MajorAndSemester data) {
        this.data = data;
    }

    public class MajorAndSemester {

        /**
         * Both lists are returned by reference and are null until set. Nothing ties majors to
         * semesters, and the two lists may differ in length.
         */
        private List<Major> majorList;
        private List<Semester> semesterList;

        public List<Major> getMajorList() {
            return majorList;
        }

        public void setMajorList(List<Major> majorList) {
            this.majorList = majorList;
        }

        public List<Semester> getSemesterList() {
            return semesterList;
        }

        public void setSemesterList(List<Semester> semesterList) {
            this.semesterList = semesterList;
        }

        public class Major {

            private long majorId;
            private String majorName;
            private boolean selected;

            public long getMajorId() {
                return majorId;
            }

            public void setMajorId(long majorId) {
                this.majorId = majorId;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public class Semester {

            /**
             * semester holds the int value and semesterValues a text form; the class does not keep
             * the two in step.
             */
            private int semester;
            private String semesterValues;
            private boolean selected;

            public int getSemester() {
                return semester;
            }

            public void setSemester(int semester) {
                this.semester = semester;
            }

            public String getSemesterValues() {
                return semesterValues;
            }

            public void setSemesterValues(String semesterValues) {
                this.semesterValues = semesterValues;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

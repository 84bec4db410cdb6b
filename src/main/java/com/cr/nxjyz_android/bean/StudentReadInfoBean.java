/*
 * Maps the data object of that answer onto StudentReadInfo. That type has twenty-two String fields
 * plus a list of DormitoryFriend entries, each with five String fields. Every member is a plain
 * getter or setter, so nulls and raw text pass straight through to the screen that reads them.
 * Both nested types are inner classes rather than static ones, which fixes how instances can be
 * made, as noted on each.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in XuejiInfoNewActivity.
 */
public class StudentReadInfoBean {

    /**
     * This is null until setData runs. getData hands out this same object, so edits through it
     * change the bean.
     */
    private StudentReadInfo data;

    public StudentReadInfo getData() {
        return data;
    }

    public void setData(StudentReadInfo data) {
        this.data = data;
    }

    /**
     * Declared without static, so a StudentReadInfo can only be built through an existing
     * StudentReadInfoBean, as outerBean.new StudentReadInfo(). Each instance keeps a hidden
     * reference to that outer object.
     */
    public class StudentReadInfo {

        private String birthday;
        private String className;
        /**
         * This is null until set. When present, getDormitoryFriendVoList returns this list itself,
         * so adding or removing entries through it changes the record.
         */
        private List<DormitoryFriend> dormitoryFriendVoList;
        private String dormitoryName;
        private String genderName;
        private String homeAddress;
        private String idCard;
        /**
         * This is kept as plain text. Nothing here checks that it is a loadable address before
         * callers use it.
         */
        private String inchPhotosUrl;
        private String majorName;
        private String nation;
        private String nativePlace;
        /**
         * This phone belongs to the record itself. parentPhone and DormitoryFriend.phone are
         * separate fields of the same String type, with nothing linking them.
         */
        private String phone;
        private String politicalOutlook;
        private String residenceAddress;
        private String studentCategory;
        private String studentName;
        private String studentNo;
        /**
         * Held as a String, so any arithmetic needs the caller to parse it. A null or non-numeric
         * value would fail at that parse, not in this class.
         */
        private String totalScore;
        /**
         * The contact fields from email to wechat are declared after totalScore but behave like
         * all the others: plain text, null until set.
         */
        private String email;
        private String parentName;
        private String parentPhone;
        private String qq;
        private String wechat;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<DormitoryFriend> getDormitoryFriendVoList() {
            return dormitoryFriendVoList;
        }

        public void setDormitoryFriendVoList(List<DormitoryFriend> dormitoryFriendVoList) {
            this.dormitoryFriendVoList = dormitoryFriendVoList;
        }

        public String getDormitoryName() {
            return dormitoryName;
        }

        public void setDormitoryName(String dormitoryName) {
            this.dormitoryName = dormitoryName;
        }

        public String getGenderName() {
            return genderName;
        }

        public void setGenderName(String genderName) {
            this.genderName = genderName;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getInchPhotosUrl() {
            return inchPhotosUrl;
        }

        public void setInchPhotosUrl(String inchPhotosUrl) {
            this.inchPhotosUrl = inchPhotosUrl;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPoliticalOutlook() {
            return politicalOutlook;
        }

        public void setPoliticalOutlook(String politicalOutlook) {
            this.politicalOutlook = politicalOutlook;
        }

        public String getResidenceAddress() {
            return residenceAddress;
        }

        public void setResidenceAddress(String residenceAddress) {
            this.residenceAddress = residenceAddress;
        }

        public String getStudentCategory() {
            return studentCategory;
        }

        public void setStudentCategory(String studentCategory) {
            this.studentCategory = studentCategory;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public void setParentPhone(String parentPhone) {
            this.parentPhone = parentPhone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * Also an inner class, one level deeper. Building one directly needs a StudentReadInfo,
         * which in turn needs a StudentReadInfoBean, for example bean.new StudentReadInfo() and
         * then info.new DormitoryFriend().
         */
        public class DormitoryFriend {

            private String className;
            private String name;
            private String nationName;
            private String phone;
            /**
             * This is a raw String. This class defines no set of allowed values for it, so any
             * comparison against expected values is up to the reader.
             */
            private String roommateType;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNationName() {
                return nationName;
            }

            public void setNationName(String nationName) {
                this.nationName = nationName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRoommateType() {
                return roommateType;
            }

            public void setRoommateType(String roommateType) {
                this.roommateType = roommateType;
            }
        }
    }
}

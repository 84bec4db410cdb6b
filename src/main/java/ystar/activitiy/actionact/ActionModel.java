/*
 * Holds an activity's detail, kept in ActionViewModel's modelMutableLiveData for the activity
 * screen and its sections. appActivityVo describes the activity itself, and its activityType picks
 * the fragments through FragmentFratory; the two lists hold the rows for works voting and for
 * option voting. Vote and comment counts have setters so a caller can update them in place; every
 * other field is read-only. AppActivityVoBean and the two classes it nests implement Serializable
 * because CreateActionAct passes the bean as an Intent extra.
 */
package ystar.activitiy.actionact;

import java.io.Serializable;
import java.util.List;

/**
 * An activity's detail (app/student/AppActivity/getAppActivityById): the activity, and one page of its works (type 1) or vote options (type 2).
 */
public class ActionModel {
    private AppActivityVoBean appActivityVo;
    /**
     * The getters return both lists as stored, with no empty-list default, so a list left unset
     * reads as null.
     */
    private List<AppActivityWorksVoListBean> appActivityWorksVoList;
    private List<AppVoteOptionListBean> appVoteOptionList;

    public AppActivityVoBean getAppActivityVo() {
        return appActivityVo;
    }

    public List<AppActivityWorksVoListBean> getAppActivityWorksVoList() {
        return appActivityWorksVoList;
    }

    public List<AppVoteOptionListBean> getAppVoteOptionList() {
        return appVoteOptionList;
    }

    /**
     * This is the activity itself. CreateActionAct writes it with putExtra and reads it back with
     * getSerializableExtra, so every non-transient field must be serializable too. That is why its
     * two nested classes implement the interface, and a new field of a non-serializable type would
     * make that extra fail once the field is set.
     */
    public static class AppActivityVoBean implements Serializable {
        /**
         * CreateActionAct turns this id into text with String.valueOf and passes it twice to the
         * form-setup request.
         */
        private int id;
        /**
         * CreateActionAct shows this name as the title of the work form through
         * CreateViewModel.title.
         */
        private String name;
        private String activityMainName;
        /** 1 works voting, 2 option voting */
        private int activityType;
        /** cover layout: 0 portrait, 1 landscape */
        private int activityPatterns;
        private String catalogueName;
        private String coverUrl;
        private String introduction;
        private int joinNumber;
        private int browseSum;
        private int voterTurnout;
        /**
         * A setter exists, so the shown vote total can be changed in place after it is loaded.
         */
        private int showPollingNumber;
        /** votes the user has left in the whole activity; null = no limit */
        private Integer allUserSurplusVote;
        /** the vote limit as text */
        private String timeNumTimeUnits;
        /** 0 running (counts down to the end), 1 not started */
        private int isStartEnd;
        private long startTimestamp;
        private long endTimestamp;
        /** 0 comments off */
        private int isCommentActivity;
        private int commentSum;
        /** 0 the rule is a web page (ruleName, ruleValue = url), else ruleValue names an object of ruleObjectType */
        private int ruleType;
        private String ruleName;
        private String ruleValue;
        private int ruleObjectType;
        /** the user's own work, null when none */
        private MyAppActivityWorksVo myAppActivityWorksVo;
        /**
         * Each entry gives a media url with its width and height in a class of its own.
         */
        private List<AppDynamicActivityResourceVoListBean> appDynamicActivityResourceVoList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getActivityMainName() {
            return activityMainName;
        }

        public int getActivityType() {
            return activityType;
        }

        public int getActivityPatterns() {
            return activityPatterns;
        }

        public String getCatalogueName() {
            return catalogueName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public int getBrowseSum() {
            return browseSum;
        }

        public int getVoterTurnout() {
            return voterTurnout;
        }

        public int getShowPollingNumber() {
            return showPollingNumber;
        }

        public void setShowPollingNumber(int showPollingNumber) {
            this.showPollingNumber = showPollingNumber;
        }

        public Integer getAllUserSurplusVote() {
            return allUserSurplusVote;
        }

        public void setAllUserSurplusVote(Integer allUserSurplusVote) {
            this.allUserSurplusVote = allUserSurplusVote;
        }

        public String getTimeNumTimeUnits() {
            return timeNumTimeUnits;
        }

        public int getIsStartEnd() {
            return isStartEnd;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getIsCommentActivity() {
            return isCommentActivity;
        }

        public int getCommentSum() {
            return commentSum;
        }

        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public int getRuleType() {
            return ruleType;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleValue() {
            return ruleValue;
        }

        public int getRuleObjectType() {
            return ruleObjectType;
        }

        public MyAppActivityWorksVo getMyAppActivityWorksVo() {
            return myAppActivityWorksVo;
        }

        public List<AppDynamicActivityResourceVoListBean> getAppDynamicActivityResourceVoList() {
            return appDynamicActivityResourceVoList;
        }

        /**
         * This class is Serializable only because AppActivityVoBean holds a list of it. Without
         * it, passing a bean whose list has entries as an Intent extra would fail.
         */
        public static class AppDynamicActivityResourceVoListBean implements Serializable {
            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        /**
         * The user's own work is Serializable for the same reason as the resource class. Its vote
         * fields have setters like the list rows, so they can be updated in place.
         */
        public static class MyAppActivityWorksVo implements Serializable {
            private long id;
            private String worksName;
            private String authorName;
            private String coverUrl;
            /** 1 approved, 2 rejected, else under review */
            private int status;
            private int showPollingNumber;
            /**
             * This value is boxed, so it can be null; check it before unboxing it into an int.
             */
            private Integer userSurplusVoteNum;
            /** edits left */
            private int alterNum;

            public long getId() {
                return id;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getStatus() {
                return status;
            }

            public int getShowPollingNumber() {
                return showPollingNumber;
            }

            public void setShowPollingNumber(int showPollingNumber) {
                this.showPollingNumber = showPollingNumber;
            }

            public Integer getUserSurplusVoteNum() {
                return userSurplusVoteNum;
            }

            public void setUserSurplusVoteNum(Integer userSurplusVoteNum) {
                this.userSurplusVoteNum = userSurplusVoteNum;
            }

            public int getAlterNum() {
                return alterNum;
            }
        }
    }

    /**
     * One work row of works voting. Unlike AppActivityVoBean it does not implement Serializable,
     * so it cannot travel as a Serializable Intent extra.
     */
    public static class AppActivityWorksVoListBean {
        private long id;
        private int serialNumber;
        private String worksName;
        private String authorName;
        private String coverUrl;
        private int showPollingNumber;
        /** votes the user has left for this work; null = no limit */
        private Integer userSurplusVoteNum;
        /**
         * The vote limit is given as text, in the same form as on AppActivityVoBean.
         */
        private String timeNumTimeUnits;

        public long getId() {
            return id;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getWorksName() {
            return worksName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getShowPollingNumber() {
            return showPollingNumber;
        }

        public void setShowPollingNumber(int showPollingNumber) {
            this.showPollingNumber = showPollingNumber;
        }

        public Integer getUserSurplusVoteNum() {
            return userSurplusVoteNum;
        }

        public void setUserSurplusVoteNum(Integer userSurplusVoteNum) {
            this.userSurplusVoteNum = userSurplusVoteNum;
        }

        public String getTimeNumTimeUnits() {
            return timeNumTimeUnits;
        }
    }

    /**
     * One option row of option voting; beside the vote fields it carries comment and detail-page
     * flags of its own.
     */
    public static class AppVoteOptionListBean {
        private int id;
        private String optionName;
        private String coverUrl;
        private String introduction;
        private String description;
        /**
         * Only commentSum has a setter; optionCommentNum stays as loaded.
         */
        private int commentSum;
        private int optionCommentNum;
        /**
         * The shown vote count of an option is the counterpart of showPollingNumber on works and
         * can be changed through its setter.
         */
        private int showOptionNumber;
        /**
         * The field is boxed like userSurplusVoteNum on the works row, so check it for null before
         * unboxing.
         */
        private Integer userSurplusVoteNum;
        private String timeNumTimeUnits;
        /** 0 comments off */
        private int isCommentWorks;
        /** 0 no detail page */
        private int isDetails;

        public int getId() {
            return id;
        }

        public String getOptionName() {
            return optionName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getDescription() {
            return description;
        }

        public int getCommentSum() {
            return commentSum;
        }

        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public int getOptionCommentNum() {
            return optionCommentNum;
        }

        public int getShowOptionNumber() {
            return showOptionNumber;
        }

        public void setShowOptionNumber(int showOptionNumber) {
            this.showOptionNumber = showOptionNumber;
        }

        public Integer getUserSurplusVoteNum() {
            return userSurplusVoteNum;
        }

        public void setUserSurplusVoteNum(Integer userSurplusVoteNum) {
            this.userSurplusVoteNum = userSurplusVoteNum;
        }

        public String getTimeNumTimeUnits() {
            return timeNumTimeUnits;
        }

        public int getIsCommentWorks() {
            return isCommentWorks;
        }

        public int getIsDetails() {
            return isDetails;
        }
    }
}

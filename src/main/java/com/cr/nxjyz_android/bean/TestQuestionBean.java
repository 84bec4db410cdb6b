/*
 * Holds an exam paper in four nested layers: TestQuestionBean wraps TestQuestionData, which holds
 * a list of TestQuestion sections, each holding a list of Question items. Each Question in turn
 * holds a list of AnswerOption choices. Besides the supplied content, Question carries per-item
 * fields such as answerValue, isChange, tag, noClickAble and answerImgList that callers can set
 * and read back. Every class implements Serializable and every nested class is inner, not static,
 * so serializing any inner object also writes the chain of enclosing objects it points to. No
 * method does more than get or set one field.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so changing
 * fields or members changes that value and affects reading instances serialized before the change.
 */
public class TestQuestionBean implements Serializable {

    private int code;
    private TestQuestionData data;
    /**
     * fromNet is a plain flag stored beside the payload; nothing in this class sets it, so it
     * stays false unless a caller calls setFromNet(true).
     */
    private boolean fromNet;
    private String msg;

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    public TestQuestionData getData() {
        return data;
    }

    public void setData(TestQuestionData data) {
        this.data = data;
    }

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

    /**
     * The showMsg field is declared after its accessors; the order of members does not matter in
     * Java.
     */
    private boolean showMsg;

    /**
     * Inner class, so each instance holds a hidden reference to its TestQuestionBean; Java
     * serialization writes that outer object too, which works because TestQuestionBean is
     * Serializable as well.
     */
    public class TestQuestionData implements Serializable {
        /**
         * Kept as a String here, while examTime and izLimitTime are ints; no parsing links them.
         */
        private String enterExamTime;
        private int examTime;
        private int izLimitTime;
        private String paperTitle;

        /**
         * Primitive boolean, false until set.
         */
        private boolean lockingState;

        /**
         * Sections of the paper; null until setExamData, and the getter returns this same list, so
         * reordering or editing it in place changes the stored paper.
         */
        private List<TestQuestion> examData;

        public String getEnterExamTime() {
            return enterExamTime;
        }

        public void setEnterExamTime(String enterExamTime) {
            this.enterExamTime = enterExamTime;
        }

        public int getExamTime() {
            return examTime;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        public int getIzLimitTime() {
            return izLimitTime;
        }

        public void setIzLimitTime(int izLimitTime) {
            this.izLimitTime = izLimitTime;
        }

        public String getPaperTitle() {
            return paperTitle;
        }

        public void setPaperTitle(String paperTitle) {
            this.paperTitle = paperTitle;
        }

        public List<TestQuestion> getExamData() {
            return examData;
        }

        public void setExamData(List<TestQuestion> examData) {
            this.examData = examData;
        }

        public boolean isLockingState() {
            return lockingState;
        }

        public void setLockingState(boolean lockingState) {
            this.lockingState = lockingState;
        }


        /**
         * One section of the paper, holding its own papersTitleId and the list of Question items
         * in questionVoList.
         */
        public class TestQuestion implements Serializable {


            private String explained;
            private String name;
            /**
             * An int stored as given; this class never shuffles answerList itself, whatever
             * optionRandom holds.
             */
            private int optionRandom;
            private long papersTitleId;
            /**
             * score is a String, so any arithmetic on it needs parsing by the caller, as does
             * Question.fraction.
             */
            private String score;
            private String theme;

            public String getExplained() {
                return explained;
            }

            public void setExplained(String explained) {
                this.explained = explained;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOptionRandom() {
                return optionRandom;
            }

            public void setOptionRandom(int optionRandom) {
                this.optionRandom = optionRandom;
            }

            public long getPapersTitleId() {
                return papersTitleId;
            }

            public void setPapersTitleId(long papersTitleId) {
                this.papersTitleId = papersTitleId;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public List<Question> getQuestionVoList() {
                return questionVoList;
            }

            public void setQuestionVoList(List<Question> questionVoList) {
                this.questionVoList = questionVoList;
            }

            /**
             * Declared after its accessors; null until set, not an empty list.
             */
            private List<Question> questionVoList;

            /**
             * Inner class of TestQuestion, so serializing a Question also writes its TestQuestion,
             * TestQuestionData and TestQuestionBean through the hidden outer references.
             */
            public class Question implements Serializable {

                /**
                 * id and questionId are two distinct long fields with separate accessors; this
                 * class copies neither into the other.
                 */
                private long id;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                //大题的题目和图片
                private String bigQuestionTitle;
                /**
                 * Null until set; to any reader, an empty list and null are different states.
                 */
                private List<String> bigQuestionImgs;

                public String getBigQuestionTitle() {
                    return bigQuestionTitle;
                }

                public void setBigQuestionTitle(String bigQuestionTitle) {
                    this.bigQuestionTitle = bigQuestionTitle;
                }

                public List<String> getBigQuestionImgs() {
                    return bigQuestionImgs;
                }

                public void setBigQuestionImgs(List<String> bigQuestionImgs) {
                    this.bigQuestionImgs = bigQuestionImgs;
                }

                /**
                 * The field is named isChange, but its accessors are isChange() and
                 * setChange(boolean), so under JavaBeans naming the property is called change.
                 */
                private boolean isChange;

                public boolean isChange() {
                    return isChange;
                }

                public void setChange(boolean change) {
                    isChange = change;
                }

                private List<String> answerImgList;
                /**
                 * Stored flag only; this class does not consult it before any change to
                 * answerValue or other fields.
                 */
                private boolean noClickAble;

                public List<String> getAnswerImgList() {
                    return answerImgList;
                }

                public void setAnswerImgList(List<String> answerImgList) {
                    this.answerImgList = answerImgList;
                }

                public boolean isNoClickAble() {
                    return noClickAble;
                }

                public void setNoClickAble(boolean noClickAble) {
                    this.noClickAble = noClickAble;
                }

                /**
                 * 填空题的位置：属于第几空
                 */
                private int pos;

                /**
                 * pos and total are stored independently: setting pos to 5 while total is 3 is
                 * accepted, so any range check is up to the caller.
                 */
                public int getPos() {
                    return pos;
                }

                public void setPos(int pos) {
                    this.pos = pos;
                }

                /**
                 * 填空题中的填空数量
                 */
                private int total;

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                private String questionName;

                public String getQuestionName() {
                    return questionName;
                }

                public void setQuestionName(String questionName) {
                    this.questionName = questionName;
                }

                /**
                 * post is a separate int from pos above; this class does not relate the two
                 * values.
                 */
                private int post;

                public int getPost() {
                    return post;
                }

                public void setPost(int post) {
                    this.post = post;
                }

                private boolean tag;

                public boolean isTag() {
                    return tag;
                }

                public void setTag(boolean tag) {
                    this.tag = tag;
                }

                /**
                 * Holds whatever answer text a caller stores; this class fixes no format for
                 * answers with several choices or blanks.
                 */
                private String answerValue;

                public String getAnswerValue() {
                    return answerValue;
                }

                public void setAnswerValue(String answerValue) {
                    this.answerValue = answerValue;
                }

                /**
                 * fraction is a String, so summing scores needs parsing first, for example "2.5"
                 * parsed to 2.5 before adding.
                 */
                private String fraction;

                public String getFraction() {
                    return fraction;
                }

                public void setFraction(String fraction) {
                    this.fraction = fraction;
                }

                private String img;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                /**
                 * Shares its name with the field on TestQuestion; each level keeps its own value,
                 * and neither setter updates the other.
                 */
                private long papersTitleId;

                public long getPapersTitleId() {
                    return papersTitleId;
                }

                public void setPapersTitleId(long papersTitleId) {
                    this.papersTitleId = papersTitleId;
                }

                private long questionId;

                public long getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(long questionId) {
                    this.questionId = questionId;
                }

                /**
                 * sort is only stored; no list here is reordered by it, so callers sort
                 * questionVoList themselves if order matters.
                 */
                private int sort;

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * type is a raw int; no constants or branches in this class give its values
                 * meaning.
                 */
                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                private String video;

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public List<AnswerOption> getAnswerList() {
                    return answerList;
                }

                public void setAnswerList(List<AnswerOption> answerList) {
                    this.answerList = answerList;
                }

                /**
                 * Choices for this question; null until setAnswerList, and returned without
                 * copying.
                 */
                private List<AnswerOption> answerList;

                /**
                 * Inner class of Question; its questionId is a separate field and is not checked
                 * against the enclosing Question's questionId.
                 */
                public class AnswerOption implements Serializable {
                    private String answerImg;
                    private String answerName;
                    private long id;
                    private long questionId;

                    public String getAnswerImg() {
                        return answerImg;
                    }

                    public void setAnswerImg(String answerImg) {
                        this.answerImg = answerImg;
                    }

                    public String getAnswerName() {
                        return answerName;
                    }

                    public void setAnswerName(String answerName) {
                        this.answerName = answerName;
                    }

                    public long getId() {
                        return id;
                    }

                    public void setId(long id) {
                        this.id = id;
                    }

                    public long getQuestionId() {
                        return questionId;
                    }

                    public void setQuestionId(long questionId) {
                        this.questionId = questionId;
                    }
                }
            }

        }
    }
}

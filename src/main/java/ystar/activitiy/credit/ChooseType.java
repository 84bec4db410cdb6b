package ystar.activitiy.credit;

/**
 * Identifies which form slot a row or dialog result belongs to; the adapter and presenter match on
 * these values.
 */
public enum ChooseType {
    CREDITCLASS,/*学分类别*/
    PROJECT,/*认定项目*/
    TIME,/*认定时间*/
    THEATHER/*审批老师*/
}

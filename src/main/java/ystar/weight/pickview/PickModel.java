package ystar.weight.pickview;

public class PickModel {
    /**
     * Default maximum is 9.
     */
    int max = 9;//最大数量
    int type = 0;
    int hei;
    int wid;


}

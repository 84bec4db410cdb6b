/*
 * Holds shared string keys for passing an id, a type and an activity model.
 */
package ystar.configs;

public class Configs {
    /*id参数*/
    public final static String id="id";

    /*类型参数*/
    public final static String type="type";

    /*活动model*/
    public final static String appActivityVoBean="appActivityVoBean";
}

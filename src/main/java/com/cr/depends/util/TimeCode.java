/*
 * Formats a millisecond duration as minutes and zero-padded seconds in Chinese units.
 */
package com.cr.depends.util;

public class TimeCode {

    public static String getTimeCode(long time){
        String strTime = "";
        // Milliseconds are truncated to whole seconds: 125000 gives 125 seconds, shown as 2分05秒,
        // and 9000 gives 09秒.
        int cnt_time = (int) (time / 1000);
        if(cnt_time >= 60){
            int minute = cnt_time / 60;
            int last_second = cnt_time % 60;
            if(last_second >= 10){
                strTime = minute + "分" + last_second + "秒";
            }else{
                strTime = minute + "分0" + last_second + "秒";
            }
        }else{
            if(cnt_time >= 10){
                strTime = cnt_time + "秒";
            }else{
                strTime = "0" + cnt_time + "秒";
            }
        }

        return strTime;
    }
}

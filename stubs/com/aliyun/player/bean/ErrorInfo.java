// Stand-in for the Aliyun player SDK's ErrorInfo (not served here): a playback error and its message.
package com.aliyun.player.bean;

public class ErrorInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }
}

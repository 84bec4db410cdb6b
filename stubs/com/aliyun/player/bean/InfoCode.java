// Stand-in for the Aliyun player SDK's InfoCode (not served here): the info code this app checks.
package com.aliyun.player.bean;

public enum InfoCode {
    /** extraValue is the play position in milliseconds. */
    CurrentPosition
}

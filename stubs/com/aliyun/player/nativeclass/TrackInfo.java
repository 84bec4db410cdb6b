// Stand-in for the Aliyun player SDK's TrackInfo (not served here); this app uses it only as a type.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}

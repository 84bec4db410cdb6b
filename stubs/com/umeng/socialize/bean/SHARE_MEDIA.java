// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.umsdk share, not served here): the platforms
// this app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}

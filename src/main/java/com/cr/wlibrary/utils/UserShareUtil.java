/*
 * Reads session values (cid, token, head picture, nickname, private and public key) from
 * PreferenceUtil under fixed keys, each defaulting to an empty string. Appending "" turns whatever
 * get returns into a String through string conversion.
 */
package com.cr.wlibrary.utils;

public class UserShareUtil {
    public static String getCid() {
        return PreferenceUtil.get("app_user_cid", "") + "";
    }

    public static String getToken() {
        return PreferenceUtil.get("token", "") + "";
    }
    public static String getHeadPicture() {
        return PreferenceUtil.get("head_picture", "") + "";
    }
    public static String getNickname() {
        return PreferenceUtil.get("nick_name", "") + "";
    }

    public static String getPrivateKey() {
        return PreferenceUtil.get("private_key", "") + "";
    }
    public static String getPublicKey() {
        return PreferenceUtil.get("public_key", "") + "";
    }
}

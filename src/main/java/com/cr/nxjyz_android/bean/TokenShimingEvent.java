/*
 * Carries one message string in a public, mutable field, set unchanged by the constructor.
 */
package com.cr.nxjyz_android.bean;

public class TokenShimingEvent {

    public String msg;

    public TokenShimingEvent(String msg) {
        this.msg = msg;
    }

}

/*
 * Carries one message string in a public, mutable field, set unchanged by the constructor.
 */
package com.cr.nxjyz_android.bean;

public class TokenInvalidEvent {
    public String msg;

    public TokenInvalidEvent(String msg) {
        this.msg = msg;
    }
}

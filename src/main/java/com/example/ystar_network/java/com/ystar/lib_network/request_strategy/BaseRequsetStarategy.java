package com.example.ystar_network.java.com.ystar.lib_network.request_strategy;

/**
 * Common settings shared by the request strategies.
 */
public abstract class BaseRequsetStarategy<T> implements I_RequestStrategy<T> {

    /** Connect, read and write timeout, in milliseconds. */
    public long getConnectTime() {
        // That is 15 000 ms, i.e. 15 s; subclasses override this to change it.
        return 15000;
    }
}

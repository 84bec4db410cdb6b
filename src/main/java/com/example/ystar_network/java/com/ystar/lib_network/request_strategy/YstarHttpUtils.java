/*
 * Delegates to the strategy given at construction, so the service returned depends only on that
 * strategy.
 */
package com.example.ystar_network.java.com.ystar.lib_network.request_strategy;

/**
 * Builds a service through the given strategy.
 */
public class YstarHttpUtils<T> {
    private final I_RequestStrategy<T> strategy;

    public YstarHttpUtils(I_RequestStrategy<T> strategy) {
        this.strategy = strategy;
    }

    public T getApiservice() {
        return strategy.getApiservice();
    }
}

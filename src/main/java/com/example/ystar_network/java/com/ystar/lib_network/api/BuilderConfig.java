package com.example.ystar_network.java.com.ystar.lib_network.api;

/**
 * Build switches of the network library.
 */
public class BuilderConfig {
    /** Logs full request and response bodies when true; the app may turn it on for debug runs. */
    public static boolean DEBUG = false;
}

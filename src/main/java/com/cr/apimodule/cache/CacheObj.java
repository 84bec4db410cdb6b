/*
 * Wraps a cached value with the time it was stored and an app version string, and answers whether
 * that time is older than a given span or falls on today's calendar day. An instance with a null
 * value and a zero time marks an empty result.
 */
package com.cr.apimodule.cache;

import java.util.Calendar;

/**
 * Disk存储对象
 */
public final class CacheObj<T> {
    /**
     * 存储时间
     */
    public long storeDate;

    public T obj;

    public String appVer = "";

    public CacheObj(T obj, long storeDate, String appVer) {
        this.obj = obj;
        this.storeDate = storeDate;
        this.appVer = appVer;
    }

    /**
     * 是否过期
     *
     * @param detal
     * @return
     */
    public boolean hasExpired(long detal) {
        // The difference is taken as an absolute value, so a store time 90000 ms in the future
        // also counts as expired against a span of 60000 ms.
        return Math.abs(System.currentTimeMillis() - storeDate) > detal;
    }

    public static <T> CacheObj<T> Empty() {
        return new CacheObj<>(null, 0, "");
    }

    /**
     * 是否为为空对象
     *
     * @return
     */
    public boolean isEmpty() {
        return obj == null && storeDate == 0;
    }

    /**
     * 判断是否是同一天
     *
     * @return
     */
    public boolean isTodayRequest() {
        Calendar cacheCal = Calendar.getInstance();
        cacheCal.setTimeInMillis(storeDate);
        Calendar nowCal = Calendar.getInstance();
        return cacheCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && cacheCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR);
    }
}

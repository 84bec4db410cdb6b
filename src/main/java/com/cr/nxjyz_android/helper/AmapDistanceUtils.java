/*
 * Computes the great-circle distance in metres between two points with the haversine formula on a
 * sphere of fixed radius; note that each point is passed as longitude first, then latitude.
 */
package com.cr.nxjyz_android.helper;

public class AmapDistanceUtils {

  private static final double EARTH_RADIUS = 6378137.0;

  public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
    // 纬度
    double lat1 = rad(latitude1);
    double lat2 = rad(latitude2);

    // 经度
    double lon1 = rad(longitude1);
    double lon2 = rad(longitude2);

    // 纬度之差
    double a = lat1 - lat2;
    // 经度之差

    double b = lon1 - lon2;
    // 计算两点距离的公式
    double s = 2 * Math.asin(
        Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
    // 弧长乘地球半径, 返回单位: 米
    s = s * EARTH_RADIUS;
    // Rounds to four decimal places: 1234.567891 m becomes 12345678.91, rounds to 12345679, and
    // divides back to 1234.5679.
    s = (double) Math.round(s * 10000) / 10000;
    return s;
  }

  private static double rad(double d) {
    return d * Math.PI / 180.0;
  }

}

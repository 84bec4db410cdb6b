/*
 * Categories an uploaded media item is sorted into: picture, video, cover.
 */
package ystar.utils;

public enum  UpType {
    PIC,VID,Cover
}

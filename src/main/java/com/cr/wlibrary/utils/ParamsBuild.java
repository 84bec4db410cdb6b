/*
 * Declares an empty public class with no fields or methods.
 */
package com.cr.wlibrary.utils;

public class ParamsBuild {
}

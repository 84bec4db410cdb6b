/*
 * Empty public class in the app package, with no fields or methods.
 */
package com.cr.nxjyz_android;

public class DataBindingInfo {
}

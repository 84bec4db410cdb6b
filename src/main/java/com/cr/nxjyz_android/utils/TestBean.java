/*
 * Declares an empty package-private class with no members.
 */
package com.cr.nxjyz_android.utils;

class TestBean {
}

/*
 * Reads the system's default input method setting and extracts the package name from it.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class InputHelper {

  public static String getDefaultInputMethodPkgName(Context context) {
    String mDefaultInputMethodPkg = "";
    String defaultInputMethod = Settings.Secure.getString(
        context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    if (!TextUtils.isEmpty(defaultInputMethod)) {
      // The setting holds a component name in the form package/class, so the text before the first
      // slash is the package; a value with no slash is returned whole.
      String[] split = defaultInputMethod.split("/");
      mDefaultInputMethodPkg = split[0];
      Log.i("ii", "mDefaultInputMethodPkg=====" + mDefaultInputMethodPkg);
      return mDefaultInputMethodPkg;
    }
    // Returns null, not the empty initial value, when the setting is missing or empty.
    return null;
  }

  public static boolean isDefaultInputMethodOk(Context context) {
    return true;
  }
}

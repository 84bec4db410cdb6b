// Stand-in for Umeng share's WXCallbackActivity (not served here). WeChat opens it to hand back a
// share result; with no share SDK there is nothing to pass on, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Displays a title and an optional hint message, both passed in as intent extras.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

public class ClassTestPostedNoscoreActivity extends TitleBarActivity {

  /**
   * The "title" and "hint" keys must match those read in onCreate.
   */
  public static void go(Context context, String title, String hint) {
    Intent intent = new Intent(context, ClassTestPostedNoscoreActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("hint", hint);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_class_test_posted_noscore;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String title = getIntent().getStringExtra("title");
    String hint = getIntent().getStringExtra("hint");
    mTitle.setText(title);
    TextView tv_hint = findViewById(R.id.tv_hint);
    // A null or empty hint leaves tv_hint with the text it already has from the layout.
    if (!TextUtils.isEmpty(hint)){
      tv_hint.setText(hint);
    }
  }
}

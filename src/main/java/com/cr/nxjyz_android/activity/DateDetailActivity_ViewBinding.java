/*
 * Binds DateDetailActivity's views with ButterKnife. Seven views are only looked up and stored in
 * the activity. Four more, nav_back, iv_left, iv_right and right_img, only get a debounced click
 * listener that calls target.onViewClicked(View). unbind() clears the stored fields, removes the
 * four listeners and may run once; a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.nxjyz_android.R;

public class DateDetailActivity_ViewBinding implements Unbinder {
  private DateDetailActivity target;

  private View viewNavBack;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewRightImg;

  /**
   * Searches the whole decor view, so the layout must already be set when this runs.
   */
  public DateDetailActivity_ViewBinding(DateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateDetailActivity_ViewBinding(final DateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the quoted field.
    target.recy_date = Utils.findRequiredViewAsType(source, R.id.recy_date, "field 'recy_date'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy_class = Utils.findRequiredViewAsType(source, R.id.recy_class, "field 'recy_class'", RecyclerView.class);
    target.recy_thing = Utils.findRequiredViewAsType(source, R.id.recy_thing, "field 'recy_thing'", RecyclerView.class);
    target.tv_date_now = Utils.findRequiredViewAsType(source, R.id.tv_date_now, "field 'tv_date_now'", TextView.class);
    target.tv_week_now = Utils.findRequiredViewAsType(source, R.id.tv_week_now, "field 'tv_week_now'", TextView.class);
    target.tv_date_now_old = Utils.findRequiredViewAsType(source, R.id.tv_date_now_old, "field 'tv_date_now_old'", TextView.class);
    // This binding sets no activity field for these four clickable views. The handler must
    // therefore compare view ids to tell nav_back, iv_left, iv_right and right_img apart.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_date = null;
    target.title = null;
    target.recy_class = null;
    target.recy_thing = null;
    target.tv_date_now = null;
    target.tv_week_now = null;
    target.tv_date_now_old = null;
    // Removing each listener drops the anonymous listener object that refers to the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}

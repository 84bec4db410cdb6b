/*
 * Connects StudyReportActivity's annotated view fields to the views in its layout and later
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type. Through ButterKnife's findRequiredViewAsType, a missing view or a wrong type stops the
 * binding with an exception that names the field. unbind clears every field, and it may be called
 * only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private StudyReportActivity target;

  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message when the id is missing or the
    // view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.tv_lv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tv_lv'", TextView.class);
    target.tv_ts_title = Utils.findRequiredViewAsType(source, R.id.tv_ts_title, "field 'tv_ts_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.day_time = Utils.findRequiredViewAsType(source, R.id.day_time, "field 'day_time'", TextView.class);
    target.day_jf = Utils.findRequiredViewAsType(source, R.id.day_jf, "field 'day_jf'", TextView.class);
    target.list_pro = Utils.findRequiredViewAsType(source, R.id.list_pro, "field 'list_pro'", RecyclerView.class);
    target.tv_mm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tv_mm'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_time_lj = Utils.findRequiredViewAsType(source, R.id.tv_time_lj, "field 'tv_time_lj'", TextView.class);
    target.tv_jf_lj = Utils.findRequiredViewAsType(source, R.id.tv_jf_lj, "field 'tv_jf_lj'", TextView.class);
    target.tv_kc_lj = Utils.findRequiredViewAsType(source, R.id.tv_kc_lj, "field 'tv_kc_lj'", TextView.class);
    target.tv_time_z = Utils.findRequiredViewAsType(source, R.id.tv_time_z, "field 'tv_time_z'", TextView.class);
    target.tv_jf_z = Utils.findRequiredViewAsType(source, R.id.tv_jf_z, "field 'tv_jf_z'", TextView.class);
    target.tv_time2_lj = Utils.findRequiredViewAsType(source, R.id.tv_time2_lj, "field 'tv_time2_lj'", TextView.class);
    target.tv_jf_lj2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_lj2, "field 'tv_jf_lj2'", TextView.class);
    target.iv_ranking_more = Utils.findRequiredViewAsType(source, R.id.iv_ranking_more, "field 'iv_ranking_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.iv_back = null;
    target.tv_jf = null;
    target.tv_lv = null;
    target.tv_ts_title = null;
    target.progressBar = null;
    target.day_time = null;
    target.day_jf = null;
    target.list_pro = null;
    target.tv_mm = null;
    target.tv_yue = null;
    target.tv_time_lj = null;
    target.tv_jf_lj = null;
    target.tv_kc_lj = null;
    target.tv_time_z = null;
    target.tv_jf_z = null;
    target.tv_time2_lj = null;
    target.tv_jf_lj2 = null;
    target.iv_ranking_more = null;
  }
}

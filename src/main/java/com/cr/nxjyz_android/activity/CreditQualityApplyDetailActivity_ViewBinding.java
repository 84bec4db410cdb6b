/*
 * Connects the views of the credit quality apply detail layout to the matching fields of
 * CreditQualityApplyDetailActivity, and later disconnects them. The constructor looks up each view
 * by its resource id under a root view and stores it directly in the activity's fields. unbind
 * sets those fields back to null. The binding must be built after the layout is in place and
 * unbound at most once. The only state the two share is the target reference, which unbind clears.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;

/**
 * Holds the activity only between construction and unbind. While it is held, the activity's view
 * fields point at live views.
 */
public class CreditQualityApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null here as a sign that it
   * has already run.
   */
  private CreditQualityApplyDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content layout must already be set, or the lookups fail.
   */
  public CreditQualityApplyDetailActivity_ViewBinding(CreditQualityApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. ButterKnife throws IllegalStateException, naming the field from the
   * quoted description, when an id is absent under source or the view is not of the given class.
   * Lookups run in order, so the first failure stops binding and leaves the later fields unset.
   */
  public CreditQualityApplyDetailActivity_ViewBinding(CreditQualityApplyDetailActivity target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Found as a plain View with no type check, so any view class in the layout works for this id.
    target.v_teacher_line = Utils.findRequiredView(source, R.id.v_teacher_line, "field 'v_teacher_line'");
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_teacher_hint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'tv_teacher_hint'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_act = Utils.findRequiredViewAsType(source, R.id.ll_act, "field 'll_act'", LinearLayout.class);
    // The layout's view for this id must be an IPlusCustomRoundAngleImageView. A plain ImageView
    // there would fail the type check.
    target.iv_act = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'iv_act'", IPlusCustomRoundAngleImageView.class);
    target.tv_act_name = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tv_act_name'", TextView.class);
    target.tv_act_type = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'tv_act_type'", TextView.class);
    target.tv_act_level = Utils.findRequiredViewAsType(source, R.id.tv_act_level, "field 'tv_act_level'", TextView.class);
    target.tv_act_time = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tv_act_time'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // The path block holds three rows. Row 1 binds a status image, a name and a time, while rows 2
    // and 3 also bind content and remark texts. Every one of these ids must exist in the layout,
    // whether or not the row is visible.
    target.ll_act_path = Utils.findRequiredViewAsType(source, R.id.ll_act_path, "field 'll_act_path'", LinearLayout.class);
    target.ll_act_path1 = Utils.findRequiredViewAsType(source, R.id.ll_act_path1, "field 'll_act_path1'", LinearLayout.class);
    target.iv_status1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'iv_status1'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.ll_act_path2 = Utils.findRequiredViewAsType(source, R.id.ll_act_path2, "field 'll_act_path2'", LinearLayout.class);
    target.iv_status2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'iv_status2'", ImageView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_remark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tv_remark2'", TextView.class);
    target.ll_act_path3 = Utils.findRequiredViewAsType(source, R.id.ll_act_path3, "field 'll_act_path3'", LinearLayout.class);
    target.iv_status3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'iv_status3'", ImageView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_remark3 = Utils.findRequiredViewAsType(source, R.id.tv_remark3, "field 'tv_remark3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    CreditQualityApplyDetailActivity target = this.target;
    // A second call finds null here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be freed while the activity object lives on. After
    // this, any use of these fields in the activity sees null.
    target.tv_name = null;
    target.iv_state = null;
    target.tv_no = null;
    target.tv_class = null;
    target.tv_state = null;
    target.ll_normal = null;
    target.tv_type = null;
    target.tv_level = null;
    target.tv_project = null;
    target.tv_time = null;
    target.v_teacher_line = null;
    target.ll_teacher = null;
    target.tv_teacher = null;
    target.tv_teacher_hint = null;
    target.tv_remark = null;
    target.ll_act = null;
    target.iv_act = null;
    target.tv_act_name = null;
    target.tv_act_type = null;
    target.tv_act_level = null;
    target.tv_act_time = null;
    target.recy = null;
    target.ll_act_path = null;
    target.ll_act_path1 = null;
    target.iv_status1 = null;
    target.tv_name1 = null;
    target.tv_time1 = null;
    target.ll_act_path2 = null;
    target.iv_status2 = null;
    target.tv_name2 = null;
    target.tv_time2 = null;
    target.tv_content2 = null;
    target.tv_remark2 = null;
    target.ll_act_path3 = null;
    target.iv_status3 = null;
    target.tv_name3 = null;
    target.tv_time3 = null;
    target.tv_content3 = null;
    target.tv_remark3 = null;
  }
}

/*
 * Connects MeFragment's view fields to the fragment's views and routes their clicks, in the form
 * ButterKnife's Unbinder expects. The constructor looks up each required view in source and casts
 * it into the matching field of target. For each clickable view it registers a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps that view in a
 * private field. unbind undoes all of this: it nulls the fields, detaches each listener through
 * the kept views and drops target. The views must exist before construction, and a second unbind
 * throws.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binder as already
   * unbound.
   */
  private MeFragment target;

  /**
   * Each of the 27 views with a click listener is held in a field like this one so that unbind can
   * remove the listener. Views without a click need no copy.
   */
  private View viewBtnId;

  private View viewTvXueji;

  private View viewRlSz;

  private View viewLlDayTime;

  /**
   * Holds the view found by the numeric id in the constructor. The name is used as it stands.
   */
  private View view7f0904a5;

  private View view7f0904b8;

  private View viewLlMedal;

  private View viewLlPm;

  private View viewLlCredit;

  private View viewFlMeMsg;

  private View viewRlDj;

  private View viewRlHead;

  private View viewRlIntegral;

  private View viewRlCoursecollect;

  private View viewRlCoursestudy;

  private View view7f0904b5;

  private View viewRlSuggestion;

  private View viewRlAbout;

  private View viewTvOut;

  private View viewRlAttention;

  private View viewLlDynamic;

  private View viewRlDynamic;

  private View viewLlFollow;

  private View viewLlFans;

  private View viewRlResult;

  private View view7f0904b6;

  private View viewRlLeave;

  /**
   * Fails fast: each findRequired call throws IllegalStateException naming the field when source
   * has no view with that id. A layout change that removes a view therefore breaks here, not later
   * with a null field.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every click-bound lookup. Each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The quoted text only feeds the exception message.
    target.me_tv_lv = Utils.findRequiredViewAsType(source, R.id.me_tv_lv, "field 'me_tv_lv'", TextView.class);
    target.me_tv_ts = Utils.findRequiredViewAsType(source, R.id.me_tv_ts, "field 'me_tv_ts'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.me_tv_db = Utils.findRequiredViewAsType(source, R.id.me_tv_db, "field 'me_tv_db'", TextView.class);
    target.tv_szxf = Utils.findRequiredViewAsType(source, R.id.tv_szxf, "field 'tv_szxf'", TextView.class);
    // Found once and used twice, as the target field and as the click source. castView checks the
    // type of the view already found instead of looking it up again.
    view = Utils.findRequiredView(source, R.id.btn_id, "field 'btn_id' and method 'onViewClicked'");
    target.btn_id = Utils.castView(view, R.id.btn_id, "field 'btn_id'", Button.class);
    viewBtnId = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has
    // finished, so a fast double tap runs onViewClicked once. Every click goes to the same
    // onViewClicked, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_id and the two lists are plain fields with no click, so no copy is kept here and unbind
    // only nulls them.
    target.edit_id = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'edit_id'", EditText.class);
    target.list_xz = Utils.findRequiredViewAsType(source, R.id.list_xz, "field 'list_xz'", RecyclerView.class);
    target.rv_collect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rv_collect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xueji, "field 'tv_xueji' and method 'onViewClicked'");
    target.tv_xueji = Utils.castView(view, R.id.tv_xueji, "field 'tv_xueji'", TextView.class);
    viewTvXueji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must really be a CircleImageView in the layout. Any other type fails the type check
    // and throws.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.iv_bind_student = Utils.findRequiredViewAsType(source, R.id.iv_bind_student, "field 'iv_bind_student'", ImageView.class);
    target.tv_me_msg = Utils.findRequiredViewAsType(source, R.id.tv_me_msg, "field 'tv_me_msg'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_num_xz = Utils.findRequiredViewAsType(source, R.id.tv_num_xz, "field 'tv_num_xz'", TextView.class);
    target.iv_about = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'iv_about'", ImageView.class);
    target.rv_study = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'rv_study'", RecyclerView.class);
    // rl_zj is bound here only as a field. Its click listener is attached by a separate lookup
    // further down.
    target.rl_zj = Utils.findRequiredViewAsType(source, R.id.rl_zj, "field 'rl_zj'", RelativeLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", LinearLayout.class);
    // Four views are both fields and click sources: btn_id, tv_xueji, rl_sz and ll_day_time. This
    // is the third.
    view = Utils.findRequiredView(source, R.id.rl_sz, "field 'rl_sz' and method 'onViewClicked'");
    target.rl_sz = Utils.castView(view, R.id.rl_sz, "field 'rl_sz'", RelativeLayout.class);
    viewRlSz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num_pm = Utils.findRequiredViewAsType(source, R.id.tv_num_pm, "field 'tv_num_pm'", TextView.class);
    target.tv_num_jf = Utils.findRequiredViewAsType(source, R.id.tv_num_jf, "field 'tv_num_jf'", TextView.class);
    target.tv_num_xx = Utils.findRequiredViewAsType(source, R.id.tv_num_xx, "field 'tv_num_xx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'll_day_time' and method 'onViewClicked'");
    target.ll_day_time = Utils.castView(view, R.id.ll_day_time, "field 'll_day_time'", LinearLayout.class);
    viewLlDayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by a numeric id literal rather than an R constant, and like the others it throws if
    // source has no such view. From here to the end, each view is found only to carry a click
    // listener and has no field in target.
    view = Utils.findRequiredView(source, 2131297445, "method 'onViewClicked'");
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second lookup of rl_zj, made only to attach the click handler. The view found is the same
    // one already stored in target.rl_zj.
    view = Utils.findRequiredView(source, R.id.rl_zj, "method 'onViewClicked'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medal, "method 'onViewClicked'");
    viewLlMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pm, "method 'onViewClicked'");
    viewLlPm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    viewLlCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_me_msg, "method 'onViewClicked'");
    viewFlMeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dj, "method 'onViewClicked'");
    viewRlDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onViewClicked'");
    viewRlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coursecollect, "method 'onViewClicked'");
    viewRlCoursecollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coursestudy, "method 'onViewClicked'");
    viewRlCoursestudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xinde, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onViewClicked'");
    viewRlSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_out, like the rows around it, only forwards the click to onViewClicked, which decides
    // what happens.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attention, "method 'onViewClicked'");
    viewRlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
    viewLlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onViewClicked'");
    viewRlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_result, "method 'onViewClicked'");
    viewRlResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_xueji is a different view from tv_xueji above. Both forward their clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_xueji, "method 'onViewClicked'");
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding. A new clickable view needs a lookup here, a field above and a
    // matching release in unbind.
    view = Utils.findRequiredView(source, R.id.rl_leave, "method 'onViewClicked'");
    viewRlLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the rest of the method still
    // reaches the fragment.
    MeFragment target = this.target;
    // A second call finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the old views.
    target.me_tv_lv = null;
    target.me_tv_ts = null;
    target.progressBar = null;
    target.me_tv_db = null;
    target.tv_szxf = null;
    target.btn_id = null;
    // Removing the listener matters because each listener captures target. A view that outlived
    // the binder would otherwise keep the fragment reachable.
    viewBtnId.setOnClickListener(null);
    viewBtnId = null;
    target.edit_id = null;
    target.list_xz = null;
    target.rv_collect = null;
    target.tv_xueji = null;
    viewTvXueji.setOnClickListener(null);
    viewTvXueji = null;
    target.iv_head = null;
    target.iv_bind_student = null;
    target.tv_me_msg = null;
    target.tv_name = null;
    target.tv_flag = null;
    target.tv_class = null;
    target.tv_collect_num = null;
    target.tv_num_xz = null;
    target.iv_about = null;
    target.rv_study = null;
    target.rl_zj = null;
    target.rl_check = null;
    target.rl_sz = null;
    // For views that are also fields, the field in target is nulled first, then the listener is
    // removed through the binder's own copy.
    viewRlSz.setOnClickListener(null);
    viewRlSz = null;
    target.tv_num_pm = null;
    target.tv_num_jf = null;
    target.tv_num_xx = null;
    target.ll_day_time = null;
    viewLlDayTime.setOnClickListener(null);
    viewLlDayTime = null;
    // Views with no target field, like this one found by number, are handled only here: the
    // listener is removed and the reference dropped.
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    viewLlMedal.setOnClickListener(null);
    viewLlMedal = null;
    viewLlPm.setOnClickListener(null);
    viewLlPm = null;
    viewLlCredit.setOnClickListener(null);
    viewLlCredit = null;
    viewFlMeMsg.setOnClickListener(null);
    viewFlMeMsg = null;
    viewRlDj.setOnClickListener(null);
    viewRlDj = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlIntegral.setOnClickListener(null);
    viewRlIntegral = null;
    viewRlCoursecollect.setOnClickListener(null);
    viewRlCoursecollect = null;
    viewRlCoursestudy.setOnClickListener(null);
    viewRlCoursestudy = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    viewRlSuggestion.setOnClickListener(null);
    viewRlSuggestion = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewRlAttention.setOnClickListener(null);
    viewRlAttention = null;
    viewLlDynamic.setOnClickListener(null);
    viewLlDynamic = null;
    viewRlDynamic.setOnClickListener(null);
    viewRlDynamic = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewRlResult.setOnClickListener(null);
    viewRlResult = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    viewRlLeave.setOnClickListener(null);
    // After this line every field of the binder is null, so the binder keeps neither the views nor
    // the fragment.
    viewRlLeave = null;
  }
}

/*
 * Binds the views of an internship detail screen to fields on an InternshipByMyDetailActivity and
 * wires up their clicks, following Butterknife's Unbinder contract. The constructor looks up each
 * view by resource id under a root view and assigns it to the matching field on the activity. For
 * eight of those views it also installs a debouncing listener that forwards the click to the
 * activity's onViewClicked. The same eight views are kept in fields here, so that unbind can
 * detach their listeners and then drop every reference it set; unbind works only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class InternshipByMyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private InternshipByMyDetailActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind can still reach them to
   * remove their listeners after the activity's fields are nulled.
   */
  private View tvXuenianxueqiView;

  private View tvShixileixingView;

  private View tvShixishijianBeginView;

  private View tvShixishijianEndView;

  private View ivChexiaoView;

  private View ivBaocunView;

  private View ivTijiaoView;

  private View tvDeleteView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window and the lookups succeed only once the activity's layout is in that window.
   */
  public InternshipByMyDetailActivity_ViewBinding(InternshipByMyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternshipByMyDetailActivity_ViewBinding(final InternshipByMyDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView checks its
    // type, and that same reference is then stored here and given a listener.
    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // under source or the view has another type, so a layout change shows up here rather than as a
    // later null field.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_shenqingxuesheng = Utils.findRequiredViewAsType(source, R.id.tv_shenqingxuesheng, "field 'tv_shenqingxuesheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xuenianxueqi, "field 'tv_xuenianxueqi' and method 'onViewClicked'");
    target.tv_xuenianxueqi = Utils.castView(view, R.id.tv_xuenianxueqi, "field 'tv_xuenianxueqi'", TextView.class);
    tvXuenianxueqiView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its queued
    // re-enable, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind clears this listener.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above; all eight clickable views share onViewClicked, which receives the
    // clicked view as its only argument.
    view = Utils.findRequiredView(source, R.id.tv_shixileixing, "field 'tv_shixileixing' and method 'onViewClicked'");
    target.tv_shixileixing = Utils.castView(view, R.id.tv_shixileixing, "field 'tv_shixileixing'", TextView.class);
    tvShixileixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixishijian_begin, "field 'tv_shixishijian_begin' and method 'onViewClicked'");
    target.tv_shixishijian_begin = Utils.castView(view, R.id.tv_shixishijian_begin, "field 'tv_shixishijian_begin'", TextView.class);
    tvShixishijianBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixishijian_end, "field 'tv_shixishijian_end' and method 'onViewClicked'");
    target.tv_shixishijian_end = Utils.castView(view, R.id.tv_shixishijian_end, "field 'tv_shixishijian_end'", TextView.class);
    tvShixishijianEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text inputs and the lists below are bound without listeners, so only the activity's
    // own code reacts to them.
    target.edit_shixiqiye = Utils.findRequiredViewAsType(source, R.id.edit_shixiqiye, "field 'edit_shixiqiye'", EditText.class);
    target.edit_qiyelianxiren = Utils.findRequiredViewAsType(source, R.id.edit_qiyelianxiren, "field 'edit_qiyelianxiren'", EditText.class);
    target.edit_lianxirendianhua = Utils.findRequiredViewAsType(source, R.id.edit_lianxirendianhua, "field 'edit_lianxirendianhua'", EditText.class);
    target.edit_gongzuogangwei = Utils.findRequiredViewAsType(source, R.id.edit_gongzuogangwei, "field 'edit_gongzuogangwei'", EditText.class);
    target.edit_gongzuodidian = Utils.findRequiredViewAsType(source, R.id.edit_gongzuodidian, "field 'edit_gongzuodidian'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
    target.recy_flow = Utils.findRequiredViewAsType(source, R.id.recy_flow, "field 'recy_flow'", RecyclerView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy3, "field 'recy3'", RecyclerView.class);
    target.recy4 = Utils.findRequiredViewAsType(source, R.id.recy4, "field 'recy4'", RecyclerView.class);
    target.recy5 = Utils.findRequiredViewAsType(source, R.id.recy5, "field 'recy5'", RecyclerView.class);
    target.recy6 = Utils.findRequiredViewAsType(source, R.id.recy6, "field 'recy6'", RecyclerView.class);
    target.recy7 = Utils.findRequiredViewAsType(source, R.id.recy7, "field 'recy7'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_chexiao, "field 'iv_chexiao' and method 'onViewClicked'");
    target.iv_chexiao = Utils.castView(view, R.id.iv_chexiao, "field 'iv_chexiao'", ImageView.class);
    ivChexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'iv_baocun' and method 'onViewClicked'");
    target.iv_baocun = Utils.castView(view, R.id.iv_baocun, "field 'iv_baocun'", ImageView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tijiao, "field 'iv_tijiao' and method 'onViewClicked'");
    target.iv_tijiao = Utils.castView(view, R.id.iv_tijiao, "field 'iv_tijiao'", ImageView.class);
    ivTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_do is bound between the buttons and tv_delete but gets no listener, unlike its
    // neighbours.
    target.ll_do = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'll_do'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the statements below can still null
    // the activity's view fields.
    InternshipByMyDetailActivity target = this.target;
    // A second unbind call fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the bound views be released even if the activity itself
    // stays alive.
    target.iv_status = null;
    target.tv_shenqingxuesheng = null;
    target.tv_xuenianxueqi = null;
    target.tv_shixileixing = null;
    target.tv_shixishijian_begin = null;
    target.tv_shixishijian_end = null;
    target.edit_shixiqiye = null;
    target.edit_qiyelianxiren = null;
    target.edit_lianxirendianhua = null;
    target.edit_gongzuogangwei = null;
    target.edit_gongzuodidian = null;
    target.tv_status = null;
    target.ll_comment = null;
    target.tv_comment = null;
    target.recy_comment = null;
    target.recy_flow = null;
    target.recy1 = null;
    target.recy2 = null;
    target.recy3 = null;
    target.recy4 = null;
    target.recy5 = null;
    target.recy6 = null;
    target.recy7 = null;
    target.iv_chexiao = null;
    target.iv_baocun = null;
    target.iv_tijiao = null;
    target.ll_do = null;
    target.tv_delete = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listener holds,
    // and the stored view is then dropped as well.
    tvXuenianxueqiView.setOnClickListener(null);
    tvXuenianxueqiView = null;
    tvShixileixingView.setOnClickListener(null);
    tvShixileixingView = null;
    tvShixishijianBeginView.setOnClickListener(null);
    tvShixishijianBeginView = null;
    tvShixishijianEndView.setOnClickListener(null);
    tvShixishijianEndView = null;
    ivChexiaoView.setOnClickListener(null);
    ivChexiaoView = null;
    ivBaocunView.setOnClickListener(null);
    ivBaocunView = null;
    ivTijiaoView.setOnClickListener(null);
    ivTijiaoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

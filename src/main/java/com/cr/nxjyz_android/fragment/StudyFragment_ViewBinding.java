/*
 * Connects a StudyFragment to the views under a root. The constructor looks up each id, stores the
 * view in the fragment's field, and gives the eight click targets a debounced listener that calls
 * onViewClicked. unbind undoes this once: it clears the fragment's fields and removes the
 * listeners from the views it kept. Construction must finish before the fragment reads any bound
 * field, and unbind may be called only one time.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private StudyFragment target;

  /**
   * Kept only so unbind can remove the click listeners; they are the same views the fragment holds
   * in its tab and more fields.
   */
  private View studyTab1ClickView;
  private View studyTab2ClickView;
  private View studyTab3ClickView;
  private View itemMore1ClickView;
  private View itemMore2ClickView;
  private View itemMore3ClickView;
  private View itemMore4ClickView;
  private View itemMore5ClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the constructor
   * throw, naming the quoted field in the message.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    target.list_recently = Utils.findRequiredViewAsType(source, R.id.list_recently, "field 'list_recently'", RecyclerView.class);
    target.list_task = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'list_task'", RecyclerView.class);
    target.list_compulsory = Utils.findRequiredViewAsType(source, R.id.list_compulsory, "field 'list_compulsory'", RecyclerView.class);
    target.list_all_video = Utils.findRequiredViewAsType(source, R.id.list_all_video, "field 'list_all_video'", RecyclerView.class);
    target.list_select = Utils.findRequiredViewAsType(source, R.id.list_select, "field 'list_select'", RecyclerView.class);
    // Reused for each click target: found once, cast into the fragment field, remembered for
    // unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.study_tab1, "field 'study_tab1' and method 'onViewClicked'");
    target.study_tab1 = Utils.castView(view, R.id.study_tab1, "field 'study_tab1'", ImageView.class);
    studyTab1ClickView = view;
    // Debounced so a rapid second tap is dropped; every target forwards to the single
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_tab2, "field 'study_tab2' and method 'onViewClicked'");
    target.study_tab2 = Utils.castView(view, R.id.study_tab2, "field 'study_tab2'", ImageView.class);
    studyTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_tab3, "field 'study_tab3' and method 'onViewClicked'");
    target.study_tab3 = Utils.castView(view, R.id.study_tab3, "field 'study_tab3'", ImageView.class);
    studyTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more1, "field 'item_more1' and method 'onViewClicked'");
    target.item_more1 = Utils.castView(view, R.id.item_more1, "field 'item_more1'", TextView.class);
    itemMore1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more2, "field 'item_more2' and method 'onViewClicked'");
    target.item_more2 = Utils.castView(view, R.id.item_more2, "field 'item_more2'", TextView.class);
    itemMore2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more3, "field 'item_more3' and method 'onViewClicked'");
    target.item_more3 = Utils.castView(view, R.id.item_more3, "field 'item_more3'", TextView.class);
    itemMore3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more4, "field 'item_more4' and method 'onViewClicked'");
    target.item_more4 = Utils.castView(view, R.id.item_more4, "field 'item_more4'", TextView.class);
    itemMore4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more5, "field 'item_more5' and method 'onViewClicked'");
    target.item_more5 = Utils.castView(view, R.id.item_more5, "field 'item_more5'", TextView.class);
    itemMore5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener, since the count label is only written by getData.
    target.tv_num_recently = Utils.findRequiredViewAsType(source, R.id.tv_num_recently, "field 'tv_num_recently'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second call fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    target.list_recently = null;
    target.list_task = null;
    target.list_compulsory = null;
    target.list_all_video = null;
    target.list_select = null;
    target.study_tab1 = null;
    target.study_tab2 = null;
    target.study_tab3 = null;
    target.item_more1 = null;
    target.item_more2 = null;
    target.item_more3 = null;
    target.item_more4 = null;
    target.item_more5 = null;
    target.tv_num_recently = null;

    // Removing the listeners drops the views' references to the fragment, which each forwarding
    // listener captured as target.
    studyTab1ClickView.setOnClickListener(null);
    studyTab1ClickView = null;
    studyTab2ClickView.setOnClickListener(null);
    studyTab2ClickView = null;
    studyTab3ClickView.setOnClickListener(null);
    studyTab3ClickView = null;
    itemMore1ClickView.setOnClickListener(null);
    itemMore1ClickView = null;
    itemMore2ClickView.setOnClickListener(null);
    itemMore2ClickView = null;
    itemMore3ClickView.setOnClickListener(null);
    itemMore3ClickView = null;
    itemMore4ClickView.setOnClickListener(null);
    itemMore4ClickView = null;
    itemMore5ClickView.setOnClickListener(null);
    itemMore5ClickView = null;
  }
}

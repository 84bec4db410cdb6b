/*
 * Holds typed references to the thirteen views of the activity_course_audio layout: three
 * ImageViews, a LoweImageView, a LeoTitleBar and eight TextViews. The class declares no bindable
 * variable, so it only gives callers direct access to these views through its final fields. Every
 * inflate overload resolves to ViewDataBinding.inflateInternal with this layout id, and bind
 * resolves to the base class bind with the same id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;
import com.cr.wlibrary.view.LoweImageView;

public abstract class ActivityCourseAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final LoweImageView ivHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LeoTitleBar titlbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBeisu;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Views are matched to fields purely by position, and many parameters share a type (three
   * ImageViews, eight TextViews), so swapping two arguments still compiles but wires the wrong
   * view to a field.
   */
  protected ActivityCourseAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioPlay, LoweImageView ivHead, ImageView ivNext, ImageView ivPrevious,
      LeoTitleBar titlbar, TextView tvAuthor, TextView tvBeisu, TextView tvCollection,
      TextView tvCourseList, TextView tvFav, TextView tvTimer, TextView tvTitle, TextView tvWord) {
    // The base constructor must run first; each field is then assigned once and stays fixed for
    // the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioPlay = ivAudioPlay;
    this.ivHead = ivHead;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.titlbar = titlbar;
    this.tvAuthor = tvAuthor;
    this.tvBeisu = tvBeisu;
    this.tvCollection = tvCollection;
    this.tvCourseList = tvCourseList;
    this.tvFav = tvFav;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @NonNull
  public static ActivityCourseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseAudioBinding>inflateInternal(inflater, R.layout.activity_course_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) goes to the component overload below with the default component,
    // which inflates activity_course_audio with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root no parent layout parameters are applied, and the caller has to attach the
    // returned root view itself.
    return ViewDataBinding.<ActivityCourseAudioBinding>inflateInternal(inflater, R.layout.activity_course_audio, null, false, component);
  }

  public static ActivityCourseAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_course_audio, since that id is what the
    // base class is given.
    return (ActivityCourseAudioBinding)bind(component, view, R.layout.activity_course_audio);
  }
}

/*
 * Exposes the views of the activity_xiao_jie_lan_mu layout as public final fields, and provides
 * static inflate and bind entry points that build the concrete binding through ViewDataBinding. It
 * holds every field of ActivityXiaoJieBinding under the same name and type, plus six more: a video
 * container frame, two further ImageViews, two extra TextViews and a WebView. The two classes
 * share no supertype beyond ViewDataBinding, so code written against one cannot take the other.
 * The non-deprecated factories fill in DataBindingUtil's default component and forward to a
 * deprecated overload that takes it explicitly.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityXiaoJieLanMuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fjListRv;

  @NonNull
  public final LinearLayout fjModel;

  @NonNull
  public final TextView fjTv;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView ivChangeHs;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout ivPlayLinear;

  @NonNull
  public final ImageView ivPlaySmall;

  @NonNull
  public final ImageView ivQuanping;

  @NonNull
  public final LinearLayout jjModel;

  @NonNull
  public final TextView jjModelTv;

  @NonNull
  public final TextView jjTv;

  @NonNull
  public final LeoTitleBar leoTitle;

  @NonNull
  public final LinearLayout llOtherData;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final LinearLayout pictureModel;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVideoController;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final RelativeLayout vedioModel;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView xiaojieLanmu;

  @NonNull
  public final TextView xiaojieShou;

  @NonNull
  public final TextView xiaojieZan;

  @NonNull
  public final TextView xjTitleTv;

  @NonNull
  public final LinearLayout zyListModel;

  @NonNull
  public final RecyclerView zyListRv;

  @NonNull
  public final TextView zyTv;

  /**
   * Parameters follow alphabetical field order, so the six views absent from
   * ActivityXiaoJieBinding sit between the shared ones; for example, flVideoContainer comes
   * fourth, between fjTv and headIv. A subclass must match this exact order, because same-typed
   * neighbours such as timeTv and titleTv would swap without any compile error.
   */
  protected ActivityXiaoJieLanMuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fjListRv, LinearLayout fjModel, TextView fjTv,
      FrameLayout flVideoContainer, ImageView headIv, ImageView ivChangeHs, ImageView ivPlay,
      LinearLayout ivPlayLinear, ImageView ivPlaySmall, ImageView ivQuanping,
      LinearLayout jjModel, TextView jjModelTv, TextView jjTv, LeoTitleBar leoTitle,
      LinearLayout llOtherData, ImageView pictureIv, LinearLayout pictureModel, SeekBar progress,
      ProgressBar progressLoad, RelativeLayout rlBottom, RelativeLayout rlVideoController,
      SurfaceView surfaceView, TextView timeTv, TextView titleTv, TextView tvPinglun,
      TextView tvPosition, RelativeLayout vedioModel, WebView webView, TextView xiaojieLanmu,
      TextView xiaojieShou, TextView xiaojieZan, TextView xjTitleTv, LinearLayout zyListModel,
      RecyclerView zyListRv, TextView zyTv) {
    // _localFieldCount goes straight to the base class, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fjListRv = fjListRv;
    this.fjModel = fjModel;
    this.fjTv = fjTv;
    this.flVideoContainer = flVideoContainer;
    this.headIv = headIv;
    this.ivChangeHs = ivChangeHs;
    this.ivPlay = ivPlay;
    this.ivPlayLinear = ivPlayLinear;
    this.ivPlaySmall = ivPlaySmall;
    this.ivQuanping = ivQuanping;
    this.jjModel = jjModel;
    this.jjModelTv = jjModelTv;
    this.jjTv = jjTv;
    this.leoTitle = leoTitle;
    this.llOtherData = llOtherData;
    this.pictureIv = pictureIv;
    this.pictureModel = pictureModel;
    this.progress = progress;
    this.progressLoad = progressLoad;
    this.rlBottom = rlBottom;
    this.rlVideoController = rlVideoController;
    this.surfaceView = surfaceView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.tvPinglun = tvPinglun;
    this.tvPosition = tvPosition;
    this.vedioModel = vedioModel;
    this.webView = webView;
    this.xiaojieLanmu = xiaojieLanmu;
    this.xiaojieShou = xiaojieShou;
    this.xiaojieZan = xiaojieZan;
    this.xjTitleTv = xjTitleTv;
    this.zyListModel = zyListModel;
    this.zyListRv = zyListRv;
    this.zyTv = zyTv;
  }

  @NonNull
  public static ActivityXiaoJieLanMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. The four-argument overload it calls is
    // the one that actually inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiaoJieLanMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_xiao_jie_lan_mu into root only when attachToRoot is true.
    // Otherwise root, which may be null, just supplies layout parameters.
    return ViewDataBinding.<ActivityXiaoJieLanMuBinding>inflateInternal(inflater, R.layout.activity_xiao_jie_lan_mu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXiaoJieLanMuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiaoJieLanMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false. The caller must
    // attach the returned root view itself.
    return ViewDataBinding.<ActivityXiaoJieLanMuBinding>inflateInternal(inflater, R.layout.activity_xiao_jie_lan_mu, null, false, component);
  }

  public static ActivityXiaoJieLanMuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiaoJieLanMuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_xiao_jie_lan_mu hierarchy. The layout id passed
    // here selects the binding the base class builds, and the cast narrows it to this type.
    return (ActivityXiaoJieLanMuBinding)bind(component, view, R.layout.activity_xiao_jie_lan_mu);
  }
}

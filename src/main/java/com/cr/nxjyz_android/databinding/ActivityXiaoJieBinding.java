/*
 * Exposes the views of the activity_xiao_jie layout as public final fields. These cover a title
 * bar; a video area with a surface, play buttons, seek bar and loading spinner; a picture area;
 * two recycler lists with their labels; and text views along a bottom bar. Callers get an instance
 * either by inflating the layout through one of the static inflate overloads or by wrapping an
 * existing view with bind. Both paths end in ViewDataBinding, which builds the concrete subclass
 * that resolves each view and passes it to the constructor here.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityXiaoJieBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fjListRv;

  @NonNull
  public final LinearLayout fjModel;

  @NonNull
  public final TextView fjTv;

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
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final RelativeLayout vedioModel;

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
   * Takes the views in alphabetical order of the field names, not in their order in the layout, so
   * a subclass must pass its arguments in exactly this sequence. Swapping two views of the same
   * type, such as two TextViews, would still compile but would bind the wrong widget to a field.
   */
  protected ActivityXiaoJieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fjListRv, LinearLayout fjModel, TextView fjTv, ImageView ivPlay,
      LinearLayout ivPlayLinear, ImageView ivPlaySmall, ImageView ivQuanping,
      LinearLayout jjModel, TextView jjModelTv, TextView jjTv, LeoTitleBar leoTitle,
      LinearLayout llOtherData, ImageView pictureIv, LinearLayout pictureModel, SeekBar progress,
      ProgressBar progressLoad, RelativeLayout rlBottom, RelativeLayout rlVideoController,
      SurfaceView surfaceView, TextView tvPinglun, TextView tvPosition, RelativeLayout vedioModel,
      TextView xiaojieLanmu, TextView xiaojieShou, TextView xiaojieZan, TextView xjTitleTv,
      LinearLayout zyListModel, RecyclerView zyListRv, TextView zyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fjListRv = fjListRv;
    this.fjModel = fjModel;
    this.fjTv = fjTv;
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
    this.tvPinglun = tvPinglun;
    this.tvPosition = tvPosition;
    this.vedioModel = vedioModel;
    this.xiaojieLanmu = xiaojieLanmu;
    this.xiaojieShou = xiaojieShou;
    this.xiaojieZan = xiaojieZan;
    this.xjTitleTv = xjTitleTv;
    this.zyListModel = zyListModel;
    this.zyListRv = zyListRv;
    this.zyTv = zyTv;
  }

  @NonNull
  public static ActivityXiaoJieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set, and forwards
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiaoJieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_xiao_jie through ViewDataBinding. With attachToRoot false, root
    // only lends layout parameters.
    return ViewDataBinding.<ActivityXiaoJieBinding>inflateInternal(inflater, R.layout.activity_xiao_jie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXiaoJieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiaoJieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The returned root view therefore has no
    // parent layout parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityXiaoJieBinding>inflateInternal(inflater, R.layout.activity_xiao_jie, null, false, component);
  }

  public static ActivityXiaoJieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiaoJieBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_xiao_jie hierarchy. The layout id lets the base
    // class choose the matching implementation, and the cast narrows the result to this type.
    return (ActivityXiaoJieBinding)bind(component, view, R.layout.activity_xiao_jie);
  }
}

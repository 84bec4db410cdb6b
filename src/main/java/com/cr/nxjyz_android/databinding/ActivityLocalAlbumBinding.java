/*
 * Exposes the single RecyclerView, rvContent, of the activity_local_album layout through typed
 * factories. The inflate overloads create the tree, and bind attaches to an existing one. Both
 * pass R.layout.activity_local_album to ViewDataBinding helpers, using the default component
 * unless one is given.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;

public abstract class ActivityLocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Java requires the super call to come first. The final rvContent field is then set once and
   * never reassigned.
   */
  protected ActivityLocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root. With false, root, if it
    // is non-null, only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalAlbumBinding>inflateInternal(inflater, R.layout.activity_local_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put the returned root into
    // the window or a container itself.
    return ViewDataBinding.<ActivityLocalAlbumBinding>inflateInternal(inflater, R.layout.activity_local_album, null, false, component);
  }

  public static ActivityLocalAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_local_album layout for the cast to hold.
    return (ActivityLocalAlbumBinding)bind(component, view, R.layout.activity_local_album);
  }
}

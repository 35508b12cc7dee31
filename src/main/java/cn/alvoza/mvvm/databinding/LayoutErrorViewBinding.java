/*
 * Holds typed references to the image and text views of the layout_error_view layout plus an
 * ErrorViewModel variable, and offers static factories that either inflate that layout or bind a
 * view already inflated from it. Each inflate and bind overload without a component argument
 * delegates to its counterpart using DataBindingUtil's default component. Assigning the view model
 * is left to the abstract setter, so a concrete subclass decides how the views react.
 */
package cn.alvoza.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.alvoza.mvvm.R;
import cn.alvoza.mvvm.viewmodels.ErrorViewModel;

public abstract class LayoutErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorImg;

  @NonNull
  public final TextView tvNoDataText;

  /**
   * Read by getErrorVM; nothing in this class assigns it, so it stays null until a subclass's
   * setter stores a value.
   */
  @Bindable
  protected ErrorViewModel mErrorVM;

  protected LayoutErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorImg, TextView tvNoDataText) {
    // _localFieldCount tells the base class how many observable slots it may register listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorImg = ivErrorImg;
    this.tvNoDataText = tvNoDataText;
  }

  public abstract void setErrorVM(@Nullable ErrorViewModel ErrorVM);

  @Nullable
  public ErrorViewModel getErrorVM() {
    return mErrorVM;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_error_view, attaching it to root only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<LayoutErrorViewBinding>inflateInternal(inflater, R.layout.layout_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<LayoutErrorViewBinding>inflateInternal(inflater, R.layout.layout_error_view, null, false, component);
  }

  public static LayoutErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_error_view inflation; the layout id
    // selects which binding class the base bind builds.
    return (LayoutErrorViewBinding)bind(component, view, R.layout.layout_error_view);
  }
}

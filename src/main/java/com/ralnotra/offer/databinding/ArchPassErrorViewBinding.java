/*
 * Gives callers a binding of the arch_pass_error_view layout, either by inflating it or by
 * wrapping a view already inflated from it. Each short overload supplies DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes the layout id to ViewDataBinding.
 * The object returned is the concrete subclass the library builds for that layout.
 */
package com.ralnotra.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the offer screens' arch pass error view; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class ArchPassErrorViewBinding extends ViewDataBinding {
  protected ArchPassErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArchPassErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArchPassErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // params to the top view.
    return ViewDataBinding.<ArchPassErrorViewBinding>inflateInternal(inflater, R.layout.arch_pass_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static ArchPassErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArchPassErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the top view are dropped and the caller must
    // add the view wherever it belongs.
    return ViewDataBinding.<ArchPassErrorViewBinding>inflateInternal(inflater, R.layout.arch_pass_error_view, null, false, component);
  }

  public static ArchPassErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchPassErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding type that the inflate overloads return for this layout.
    return (ArchPassErrorViewBinding)bind(component, view, R.layout.arch_pass_error_view);
  }
}

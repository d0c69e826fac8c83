/*
 * Hands out a binding of the earn_scan_code_section layout, either by inflating the layout or by
 * wrapping a view that came from it. Each overload without a component uses DataBindingUtil's
 * default and calls its deprecated partner, which gives the layout id to ViewDataBinding. The
 * instance returned is the concrete subclass the library creates for the layout.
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
 * Binding of the earn screen's scan code section; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class EarnScanCodeSectionBinding extends ViewDataBinding {
  protected EarnScanCodeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EarnScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false behaves just like the one-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true attaches the inflated tree to root; false lets root only shape the top view's layout
    // params.
    return ViewDataBinding.<EarnScanCodeSectionBinding>inflateInternal(inflater, R.layout.earn_scan_code_section, root, attachToRoot, component);
  }

  @NonNull
  public static EarnScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, layout_ attributes on the top view are lost and the caller must attach the
    // view itself.
    return ViewDataBinding.<EarnScanCodeSectionBinding>inflateInternal(inflater, R.layout.earn_scan_code_section, null, false, component);
  }

  public static EarnScanCodeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarnScanCodeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarnScanCodeSectionBinding)bind(component, view, R.layout.earn_scan_code_section);
  }
}

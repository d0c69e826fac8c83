/*
 * Creates or attaches the binding for R.layout.id_at_cod_redeem_scroll_header. It either inflates
 * the layout through a LayoutInflater or wraps a view already inflated from it. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and call their deprecated twins. The
 * twins call the ViewDataBinding helpers that build the Impl subclass for that layout id.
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
 * Binding of the redeem screen's scroll header; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class IdAtCodRedeemScrollHeaderBinding extends ViewDataBinding {
  /**
   * The count of observed local fields goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected IdAtCodRedeemScrollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IdAtCodRedeemScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up once per call and passed on; nothing is cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodRedeemScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated into root and attached only when attachToRoot is true; the binding
    // returned is the one created for this layout id.
    return ViewDataBinding.<IdAtCodRedeemScrollHeaderBinding>inflateInternal(inflater, R.layout.id_at_cod_redeem_scroll_header, root, attachToRoot, component);
  }

  @NonNull
  public static IdAtCodRedeemScrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodRedeemScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<IdAtCodRedeemScrollHeaderBinding>inflateInternal(inflater, R.layout.id_at_cod_redeem_scroll_header, null, false, component);
  }

  public static IdAtCodRedeemScrollHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdAtCodRedeemScrollHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding made for this layout, so view must come from the scroll
    // header layout.
    return (IdAtCodRedeemScrollHeaderBinding)bind(component, view, R.layout.id_at_cod_redeem_scroll_header);
  }
}

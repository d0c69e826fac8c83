/*
 * Declares the four view fields of the collect-points code layout and the static inflate and bind
 * entry points that create a binding for it. There are no bindable variables, so callers read the
 * fields and set the views directly.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the collect-points code screen (QRCodeFragment) (fragment_qr_code).
 */
public abstract class FragmentQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView loyaltyQrCodeImage;

  @NonNull
  public final android.widget.TextView loyaltyQrCodeHexCode;

  @NonNull
  public final android.widget.TextView loyaltyQrCodeCollectMessage;

  @NonNull
  public final android.widget.Button loyaltyQrCodeStartOrder;

  /**
   * Stores the views as passed; the subclass passes slots 1 to 4 of its mapped array and 0
   * observed fields.
   */
  protected FragmentQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView loyaltyQrCodeImage, android.widget.TextView loyaltyQrCodeHexCode, android.widget.TextView loyaltyQrCodeCollectMessage, android.widget.Button loyaltyQrCodeStartOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyQrCodeImage = loyaltyQrCodeImage;
    this.loyaltyQrCodeHexCode = loyaltyQrCodeHexCode;
    this.loyaltyQrCodeCollectMessage = loyaltyQrCodeCollectMessage;
    this.loyaltyQrCodeStartOrder = loyaltyQrCodeStartOrder;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil for any custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_qr_code; with attachToRoot true the new view is also added to
    // root.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any parent, and the
    // caller must add the view itself.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, null, false, component);
  }

  public static FragmentQrCodeBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_qr_code layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCodeBinding)bind(component, view, R.layout.fragment_qr_code);
  }
}

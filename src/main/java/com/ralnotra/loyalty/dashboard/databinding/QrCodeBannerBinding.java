/*
 * Declares the typed binding for the qr_code_banner layout: a public final qrBanner LinearLayout
 * plus one bindable variable, the click listener. The concrete subclass implements
 * setClickListener, which stores the listener in mClickListener and schedules a rebind that
 * attaches it to qrBanner. getClickListener returns the stored value. The inflate and bind
 * overloads route through ViewDataBinding with the qr_code_banner layout constant.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the loyalty dashboard's QR code banner (qr_code_banner).
 */
public abstract class QrCodeBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout qrBanner;

  /**
   * Shared with the subclass. The listener reaches the view only during executeBindings, so
   * writing this field without the setter leaves qrBanner with its previous listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected QrCodeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout qrBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrBanner = qrBanner;
  }

  /**
   * Abstract so that setting the variable also marks it dirty and requests a rebind, which a plain
   * field write would not do.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns null until a listener is set, and null again after setClickListener(null).
    return mClickListener;
  }

  @NonNull
  public static QrCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static QrCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrCodeBannerBinding>inflateInternal(inflater, R.layout.qr_code_banner, root, attachToRoot, component);
  }

  @NonNull
  public static QrCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QrCodeBannerBinding>inflateInternal(inflater, R.layout.qr_code_banner, null, false, component);
  }

  public static QrCodeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrCodeBannerBinding)bind(component, view, R.layout.qr_code_banner);
  }
}

/*
 * Creates or attaches the binding for R.layout.id_at_cod_qr_code_collapsed_header and exposes its
 * collapsedHeaderCard view. The public inflate and bind overloads add the default binding
 * component and forward to deprecated overloads, which call the ViewDataBinding helpers. The
 * screen binding builds the Impl subclass directly, so the card lookup in this constructor runs on
 * both paths.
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
 * Binding of the collapsed header of the redeem QR code screen: its card; no variables.
 */
public abstract class IdAtCodQrCodeCollapsedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View collapsedHeaderCard;

  /**
   * Runs before the Impl subclass sets its own root field, so collapsedHeaderCard is ready as soon
   * as super returns.
   */
  protected IdAtCodQrCodeCollapsedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The card is looked up once in the root's subtree, and the field keeps that view for the life
    // of the binding.
    this.collapsedHeaderCard = _root.findViewById(R.id.collapsedHeaderCard);
  }

  @NonNull
  public static IdAtCodQrCodeCollapsedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodQrCodeCollapsedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding helper resolves the Impl for this layout id and returns it typed as this
    // abstract class.
    return ViewDataBinding.<IdAtCodQrCodeCollapsedHeaderBinding>inflateInternal(inflater, R.layout.id_at_cod_qr_code_collapsed_header, root, attachToRoot, component);
  }

  @NonNull
  public static IdAtCodQrCodeCollapsedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodQrCodeCollapsedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same inflation as above, with no parent and no attachment.
    return ViewDataBinding.<IdAtCodQrCodeCollapsedHeaderBinding>inflateInternal(inflater, R.layout.id_at_cod_qr_code_collapsed_header, null, false, component);
  }

  public static IdAtCodQrCodeCollapsedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdAtCodQrCodeCollapsedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view coming from the collapsed header layout, since the binding class is
    // chosen by layout id.
    return (IdAtCodQrCodeCollapsedHeaderBinding)bind(component, view, R.layout.id_at_cod_qr_code_collapsed_header);
  }
}

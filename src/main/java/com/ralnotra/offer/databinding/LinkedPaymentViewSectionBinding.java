/*
 * Gives typed access to the linked payment section's views and inflates or binds its layout
 * through the data binding library. The constructor finds its five views by id under the root it
 * is given. RedeemScanCodeSectionBinding builds the concrete binding on the view it finds as
 * linkedPayment, so in that case the root is the included section. The inflate and bind overloads
 * only fill in the default component or a missing parent, and all of them use
 * linked_payment_view_section.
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
 * Binding of the linked payment section of the redeem screen: the section, the card and reward texts and the
 * collapsed and expanded nudges; no variables.
 */
public abstract class LinkedPaymentViewSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linkedPaymentSection;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpIdCodCardDetailText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpIdCodRewardUseCodeText;

  @NonNull
  public final android.view.View nudgeCollapsedView;

  @NonNull
  public final android.view.View nudgeExpandedView;

  /**
   * Each lookup searches only the root and its descendants. The cast to a field's type happens on
   * assignment, so a view of another class under one of these ids fails here.
   */
  protected LinkedPaymentViewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkedPaymentSection = _root.findViewById(R.id.linkedPaymentSection);
    this.lpIdCodCardDetailText = _root.findViewById(R.id.lpIdCodCardDetailText);
    this.lpIdCodRewardUseCodeText = _root.findViewById(R.id.lpIdCodRewardUseCodeText);
    this.nudgeCollapsedView = _root.findViewById(R.id.nudgeCollapsedView);
    this.nudgeExpandedView = _root.findViewById(R.id.nudgeExpandedView);
  }

  @NonNull
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkedPaymentViewSectionBinding>inflateInternal(inflater, R.layout.linked_payment_view_section, root, attachToRoot, component);
  }

  @NonNull
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the section is inflated unattached, and the caller must add it.
    return ViewDataBinding.<LinkedPaymentViewSectionBinding>inflateInternal(inflater, R.layout.linked_payment_view_section, null, false, component);
  }

  public static LinkedPaymentViewSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkedPaymentViewSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view carrying this layout, and the library's result is cast to this type.
    return (LinkedPaymentViewSectionBinding)bind(component, view, R.layout.linked_payment_view_section);
  }
}

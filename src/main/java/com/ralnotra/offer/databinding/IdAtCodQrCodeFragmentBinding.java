/*
 * Binds the ID at the counter code screen and collects, in one object, every view and sub-binding
 * that screen code reaches. The Impl subclass maps seven views by id and passes them to the
 * constructor. The constructor sets those fields and wraps the remaining sections itself with
 * findViewById on the root. Three fields share one scan code binding instance, so they are one
 * object under three names. The inflate and bind overloads follow the usual pattern: public ones
 * add the default component, and deprecated ones call the ViewDataBinding helpers for
 * R.layout.id_at_cod_qr_code_fragment.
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
 * Binding of the ID at the counter code screen: the offer header (cancelOrder), the code, its count-down and
 * error texts, the drive-thru hint (currentCartPoint), the deal stack list (includedLayout) and the redeem code's
 * parts that RedeemAnimation moves: the scan code section (redeemScanCodeSection, which its listeners also name
 * qrContentContainer and scanCodeLayout), the collapsed header, the details and the expanded and collapsed views; no variables.
 */
public abstract class IdAtCodQrCodeFragmentBinding extends ViewDataBinding {
  /**
   * Passed in by the Impl, built from mapped slot 1.
   */
  @NonNull
  public final DealStackCustomHeaderBinding cancelOrder;

  @NonNull
  public final IdCodDriveThruPopUpBinding currentCartPoint;

  @NonNull
  public final IdCodContentLayoutBinding includedLayout;

  /**
   * Slots 4 to 7 of the Impl's mapping arrive here already cast to their widget types.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView idCodCodeText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView idCodTimerText;

  @NonNull
  public final android.widget.ProgressBar idCodTimerProgress;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView idCodErrorText;

  /**
   * The root view itself, so any change to this view changes the whole screen's top container.
   */
  @NonNull
  public final android.view.View idAtCodQrCodeContainer;

  @NonNull
  public final android.view.View endLine;

  /**
   * Created in this constructor, not mapped by the Impl, so it appears in neither sViewsWithIds
   * nor the bindings array.
   */
  @NonNull
  public final RedeemScanCodeSectionBinding redeemScanCodeSection;

  /**
   * Same instance as redeemScanCodeSection; state set through one name is seen through the others.
   */
  @NonNull
  public final RedeemScanCodeSectionBinding qrContentContainer;

  @NonNull
  public final RedeemScanCodeSectionBinding scanCodeLayout;

  @NonNull
  public final IdAtCodQrCodeCollapsedHeaderBinding collapsedHeader;

  @NonNull
  public final IdAtCodDetailsSectionBinding detailsSection;

  @NonNull
  public final IdAtCodExpandedViewBinding expandedViewContainer;

  @NonNull
  public final IdAtCodCollapsedViewBinding collapsedViewContainer;

  /**
   * The seven view parameters must be in the Impl's slot order; the constructor assigns them and
   * then builds the remaining fields from _root.
   */
  protected IdAtCodQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DealStackCustomHeaderBinding cancelOrder, IdCodDriveThruPopUpBinding currentCartPoint, IdCodContentLayoutBinding includedLayout, com.ralnotra.mcduikit.widget.McDTextView idCodCodeText, com.ralnotra.mcduikit.widget.McDTextView idCodTimerText, android.widget.ProgressBar idCodTimerProgress, com.ralnotra.mcduikit.widget.McDTextView idCodErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrder = cancelOrder;
    this.currentCartPoint = currentCartPoint;
    this.includedLayout = includedLayout;
    this.idCodCodeText = idCodCodeText;
    this.idCodTimerText = idCodTimerText;
    this.idCodTimerProgress = idCodTimerProgress;
    this.idCodErrorText = idCodErrorText;
    // No lookup here: the root is the container.
    this.idAtCodQrCodeContainer = _root;
    this.endLine = _root.findViewById(R.id.endLine);
    // A null binding component is passed, so this sub-binding does not use any component the
    // parent was given.
    this.redeemScanCodeSection = new RedeemScanCodeSectionBindingImpl(null, _root.findViewById(R.id.redeemScanCodeSection));
    // Both aliases are assigned after redeemScanCodeSection, so they never hold a different
    // object.
    this.qrContentContainer = this.redeemScanCodeSection;
    this.scanCodeLayout = this.redeemScanCodeSection;
    // Built with the Impl class directly; its constructor tags the collapsedHeader view and
    // schedules its own rebind.
    this.collapsedHeader = new IdAtCodQrCodeCollapsedHeaderBindingImpl(null, _root.findViewById(R.id.collapsedHeader));
    // The bind methods of these three types create plain bindings around the found view that never
    // schedule a rebind.
    this.detailsSection = IdAtCodDetailsSectionBinding.bind(_root.findViewById(R.id.detailsSection));
    this.expandedViewContainer = IdAtCodExpandedViewBinding.bind(_root.findViewById(R.id.expandedViewContainer));
    this.collapsedViewContainer = IdAtCodCollapsedViewBinding.bind(_root.findViewById(R.id.collapsedViewContainer));
  }

  @NonNull
  public static IdAtCodQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding helper, which builds
    // IdAtCodQrCodeFragmentBindingImpl for this layout id.
    return ViewDataBinding.<IdAtCodQrCodeFragmentBinding>inflateInternal(inflater, R.layout.id_at_cod_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IdAtCodQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdAtCodQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated screen has no parent and must be attached by the caller.
    return ViewDataBinding.<IdAtCodQrCodeFragmentBinding>inflateInternal(inflater, R.layout.id_at_cod_qr_code_fragment, null, false, component);
  }

  public static IdAtCodQrCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdAtCodQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from id_at_cod_qr_code_fragment.
    return (IdAtCodQrCodeFragmentBinding)bind(component, view, R.layout.id_at_cod_qr_code_fragment);
  }
}

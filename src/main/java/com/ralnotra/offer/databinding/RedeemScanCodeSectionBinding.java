/*
 * Gives typed access to the scan code section's views and to its nested linked payment binding,
 * and inflates or binds redeem_scan_code_section through the data binding library. The constructor
 * looks up twenty views by id under the root. It then wraps the view found as linkedPayment in a
 * new LinkedPaymentViewSectionBindingImpl, whose own lookups search only below that view. Building
 * this binding therefore also tags the linked payment view and requests its first rebind. The
 * overloads only supply the default component or a missing parent.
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
 * Binding of the redeem screen's scan code section: the code and its QR code, the titles, the close and scan buttons,
 * the timer, location and schedule parts, and the linked payment section (linkedPayment); no variables.
 */
public abstract class RedeemScanCodeSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View qrCode;

  @NonNull
  public final android.view.View scanTitle;

  @NonNull
  public final android.view.View scanTitleSubText;

  @NonNull
  public final android.view.View scanCodeContainer;

  @NonNull
  public final android.view.View scanCodeContent;

  @NonNull
  public final android.view.View scanCta;

  @NonNull
  public final android.view.View voiceOrScanCodeCloseQRCode;

  /**
   * This is one of only two fields typed as McDTextView, so the view with this id must be of that
   * class or the assignment cast fails; the other lookups yield plain View.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView redeemScanCodeExpanded;

  @NonNull
  public final android.view.View voiceOrScanCodeDriveThruExpandedView;

  @NonNull
  public final android.view.View voiceOrScanCodeDriveThruView;

  @NonNull
  public final android.view.View idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering;

  @NonNull
  public final android.view.View scanCodeDivider;

  @NonNull
  public final android.view.View hiddenOnExpandSection;

  /**
   * VoiceCodeSectionBinding has a field of the same name, but here the view is found under this
   * section's root.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView voiceOrScanCodeText;

  @NonNull
  public final android.view.View barcodeView;

  @NonNull
  public final android.view.View orderScheduleContainer;

  @NonNull
  public final android.view.View timerContainer;

  @NonNull
  public final android.view.View locationContainer;

  @NonNull
  public final android.view.View scheduleCodeContainer;

  @NonNull
  public final android.view.View collapsedScanCodeView;

  @NonNull
  public final LinkedPaymentViewSectionBinding linkedPayment;

  /**
   * Lookups run in field order, and each searches the root and its descendants; where an id occurs
   * twice in the tree, the first match found is taken.
   */
  protected RedeemScanCodeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = _root.findViewById(R.id.qrCode);
    this.scanTitle = _root.findViewById(R.id.scanTitle);
    this.scanTitleSubText = _root.findViewById(R.id.scanTitleSubText);
    this.scanCodeContainer = _root.findViewById(R.id.scanCodeContainer);
    this.scanCodeContent = _root.findViewById(R.id.scanCodeContent);
    this.scanCta = _root.findViewById(R.id.scanCta);
    this.voiceOrScanCodeCloseQRCode = _root.findViewById(R.id.voiceOrScanCodeCloseQRCode);
    this.redeemScanCodeExpanded = _root.findViewById(R.id.redeemScanCodeExpanded);
    this.voiceOrScanCodeDriveThruExpandedView = _root.findViewById(R.id.voiceOrScanCodeDriveThruExpandedView);
    this.voiceOrScanCodeDriveThruView = _root.findViewById(R.id.voiceOrScanCodeDriveThruView);
    this.idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering = _root.findViewById(R.id.idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering);
    this.scanCodeDivider = _root.findViewById(R.id.scanCodeDivider);
    this.hiddenOnExpandSection = _root.findViewById(R.id.hiddenOnExpandSection);
    this.voiceOrScanCodeText = _root.findViewById(R.id.voiceOrScanCodeText);
    this.barcodeView = _root.findViewById(R.id.barcodeView);
    this.orderScheduleContainer = _root.findViewById(R.id.orderScheduleContainer);
    this.timerContainer = _root.findViewById(R.id.timerContainer);
    this.locationContainer = _root.findViewById(R.id.locationContainer);
    this.scheduleCodeContainer = _root.findViewById(R.id.scheduleCodeContainer);
    this.collapsedScanCodeView = _root.findViewById(R.id.collapsedScanCodeView);
    // The nested binding gets no component. The view found here becomes its root, so it must be a
    // LinearLayout that contains the linked payment views.
    this.linkedPayment = new LinkedPaymentViewSectionBindingImpl(null, _root.findViewById(R.id.linkedPayment));
  }

  @NonNull
  public static RedeemScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedeemScanCodeSectionBinding>inflateInternal(inflater, R.layout.redeem_scan_code_section, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemScanCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the section is inflated unattached.
    return ViewDataBinding.<RedeemScanCodeSectionBinding>inflateInternal(inflater, R.layout.redeem_scan_code_section, null, false, component);
  }

  public static RedeemScanCodeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemScanCodeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the library to return this type for the view.
    return (RedeemScanCodeSectionBinding)bind(component, view, R.layout.redeem_scan_code_section);
  }
}

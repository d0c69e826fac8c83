/*
 * Looks up the eight child views of the data-consent layout once and keeps them in final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which builds
 * the binding only if every required view is found and otherwise throws naming the missing id.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnotra.orderv2.R;

/**
 * Binding of the data-consent screen: its close icon, heading, agreement text, terms and privacy-notice links with the separator between them, and the allow and deny buttons.
 */
public final class FlexActivityDataConsentV2Binding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView allowV2;

  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView denyV2;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvAgreementTextV2;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvDataConsentHeading;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvTermConditionV2;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvUberPrivacyNoticeV2;

  /**
   * Private, so instances come only from bind after each view has been found non-null.
   */
  private FlexActivityDataConsentV2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull com.ralnotra.mcduikit.widget.McDTextView allowV2, @NonNull android.widget.ImageView closeIcon, @NonNull com.ralnotra.mcduikit.widget.McDTextView denyV2, @NonNull android.view.View separator, @NonNull com.ralnotra.mcduikit.widget.McDTextView tvAgreementTextV2, @NonNull com.ralnotra.mcduikit.widget.McDTextView tvDataConsentHeading, @NonNull com.ralnotra.mcduikit.widget.McDTextView tvTermConditionV2, @NonNull com.ralnotra.mcduikit.widget.McDTextView tvUberPrivacyNoticeV2) {
    this.rootView = rootView;
    this.allowV2 = allowV2;
    this.closeIcon = closeIcon;
    this.denyV2 = denyV2;
    this.separator = separator;
    this.tvAgreementTextV2 = tvAgreementTextV2;
    this.tvDataConsentHeading = tvDataConsentHeading;
    this.tvTermConditionV2 = tvTermConditionV2;
    this.tvUberPrivacyNoticeV2 = tvUberPrivacyNoticeV2;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexActivityDataConsentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexActivityDataConsentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; attaching, when asked for, is done next with addView.
    View root = inflater.inflate(R.layout.flex_activity_data_consent_v2, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexActivityDataConsentV2Binding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out, skipping the constructor call and falling
    // through to the exception below.
    missingId: {
      id = R.id.allow_v2;
      // Searches the root's descendants for the id; the order of these checks decides which
      // missing view is reported, e.g. if both allow_v2 and deny_v2 are absent the error names
      // allow_v2.
      com.ralnotra.mcduikit.widget.McDTextView allowV2 = ViewBindings.findChildViewById(rootView, id);
      if (allowV2 == null) {
        break missingId;
      }

      id = R.id.close_icon;
      android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.deny_v2;
      com.ralnotra.mcduikit.widget.McDTextView denyV2 = ViewBindings.findChildViewById(rootView, id);
      if (denyV2 == null) {
        break missingId;
      }

      id = R.id.separator;
      android.view.View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text_v2;
      com.ralnotra.mcduikit.widget.McDTextView tvAgreementTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTextV2 == null) {
        break missingId;
      }

      id = R.id.tv_data_consent_heading;
      com.ralnotra.mcduikit.widget.McDTextView tvDataConsentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDataConsentHeading == null) {
        break missingId;
      }

      id = R.id.tv_term_condition_v2;
      com.ralnotra.mcduikit.widget.McDTextView tvTermConditionV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditionV2 == null) {
        break missingId;
      }

      id = R.id.tv_uber_privacy_notice_v2;
      com.ralnotra.mcduikit.widget.McDTextView tvUberPrivacyNoticeV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUberPrivacyNoticeV2 == null) {
        break missingId;
      }

      return new FlexActivityDataConsentV2Binding((android.widget.LinearLayout) rootView, allowV2, closeIcon, denyV2, separator, tvAgreementTextV2, tvDataConsentHeading, tvTermConditionV2, tvUberPrivacyNoticeV2);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here at bind time, not later when the field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the cancel-order half sheet layout into typed references to its root LinearLayout, one
 * image view and three text views. Both inflate overloads inflate without attaching, optionally
 * add the result to the parent, and then call bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one missing. A complete set yields a binding whose fields
 * never change; a missing view ends in a NullPointerException naming that view's resource.
 */
package com.ralnotra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnotra.order.R;

/**
 * Binding of the ready-on-arrival cancel-order half sheet: its close button, heading, and the cancel-order and
 * never-mind actions.
 */
public final class RoaCancelOrderHalfSheetBinding implements ViewBinding {
  /**
   * The root view that bind received, exposed through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView roaCancelOrderHalfSheetCloseButton;

  @NonNull
  public final android.widget.TextView roaCancelOrderHalfSheetHeadingTextView;

  @NonNull
  public final android.widget.TextView roaCancelOrderHalfSheetCancelOrderTextView;

  @NonNull
  public final android.widget.TextView roaCancelOrderHalfSheetCloseTextView;

  private RoaCancelOrderHalfSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView roaCancelOrderHalfSheetCloseButton, @NonNull android.widget.TextView roaCancelOrderHalfSheetHeadingTextView, @NonNull android.widget.TextView roaCancelOrderHalfSheetCancelOrderTextView, @NonNull android.widget.TextView roaCancelOrderHalfSheetCloseTextView) {
    this.rootView = rootView;
    this.roaCancelOrderHalfSheetCloseButton = roaCancelOrderHalfSheetCloseButton;
    this.roaCancelOrderHalfSheetHeadingTextView = roaCancelOrderHalfSheetHeadingTextView;
    this.roaCancelOrderHalfSheetCancelOrderTextView = roaCancelOrderHalfSheetCancelOrderTextView;
    this.roaCancelOrderHalfSheetCloseTextView = roaCancelOrderHalfSheetCloseTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoaCancelOrderHalfSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoaCancelOrderHalfSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when the caller asked to attach. This makes the
    // inflater return the sheet's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.roa_cancel_order_half_sheet, parent, false);
    // parent must be non-null when attachToParent is true, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoaCancelOrderHalfSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this block therefore leaves
    // id set to the view that was not found.
    missingId: {
      id = R.id.roa_cancel_order_half_sheet_close_button;
      android.widget.ImageView roaCancelOrderHalfSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (roaCancelOrderHalfSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.roa_cancel_order_half_sheet_heading_text_view;
      android.widget.TextView roaCancelOrderHalfSheetHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (roaCancelOrderHalfSheetHeadingTextView == null) {
        break missingId;
      }

      id = R.id.roa_cancel_order_half_sheet_cancel_order_text_view;
      android.widget.TextView roaCancelOrderHalfSheetCancelOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (roaCancelOrderHalfSheetCancelOrderTextView == null) {
        break missingId;
      }

      id = R.id.roa_cancel_order_half_sheet_close_text_view;
      android.widget.TextView roaCancelOrderHalfSheetCloseTextView = ViewBindings.findChildViewById(rootView, id);
      if (roaCancelOrderHalfSheetCloseTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new RoaCancelOrderHalfSheetBinding((android.widget.LinearLayout) rootView, roaCancelOrderHalfSheetCloseButton, roaCancelOrderHalfSheetHeadingTextView, roaCancelOrderHalfSheetCancelOrderTextView, roaCancelOrderHalfSheetCloseTextView);
    }
    // Example: if the heading text view is absent, the close-button check passes, the second
    // lookup breaks with id set to the heading's ID, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

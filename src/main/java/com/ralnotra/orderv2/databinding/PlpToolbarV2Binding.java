/*
 * Holds typed references to the product list toolbar's ConstraintLayout root and its three child
 * views. inflate builds the layout without attaching it, adds it to the parent only on request,
 * then hands it to bind. bind looks each child up by id in a fixed order and builds the holder
 * only when all three are found. Otherwise it throws with the name of the first missing id.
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
 * Binding of the product list's toolbar (included as plpToolbar): the back button, title and search button.
 */
public final class PlpToolbarV2Binding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView searchButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText;

  private PlpToolbarV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.ImageView searchButton, @NonNull com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView, so the returned root is the layout's
    // own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.plp_toolbar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpToolbarV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      android.widget.ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PlpToolbarV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, searchButton, toolbarTitleText);
    }
    // Example: if search_button is absent, id holds R.id.search_button and the exception message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

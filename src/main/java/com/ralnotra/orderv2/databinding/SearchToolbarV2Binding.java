/*
 * Holds typed references to the search screen toolbar's ConstraintLayout root and its three child
 * views. The inflate overloads always inflate unattached, optionally add the view to the parent,
 * and then call bind. bind resolves the back icon, the search icon and the title in that order and
 * returns a holder only when all three exist. Otherwise it throws NullPointerException naming the
 * first id it could not find.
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
 * Binding of the search screen's toolbar (included as toolbarLayout): the back icon, title and search icon.
 */
public final class SearchToolbarV2Binding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.ImageView searchIcon;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText;

  private SearchToolbarV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backIcon, @NonNull android.widget.ImageView searchIcon, @NonNull com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the layout's own root as the returned
    // view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_toolbar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the constructor.
    missingId: {
      id = R.id.back_icon;
      android.widget.ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.search_icon;
      android.widget.ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SearchToolbarV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backIcon, searchIcon, toolbarTitleText);
    }
    // Example: if search_icon is missing, id is R.id.search_icon and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

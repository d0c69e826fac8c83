/*
 * Holds the views of the fragment_search layout: the root LinearLayout, a nested
 * SearchToolbarV2Binding for the toolbar and the results RecyclerView. Inflation always goes
 * through bind, which looks up each view by id and throws if one is absent. A returned instance
 * therefore never holds a null view.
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
 * Binding of the search screen: its toolbar (toolbarLayout) and the list of results.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final SearchToolbarV2Binding toolbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResultList;

  private FragmentSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull SearchToolbarV2Binding toolbarLayout, @NonNull androidx.recyclerview.widget.RecyclerView searchResultList) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent, so bind
    // receives the layout's own root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the error message names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own binding, which runs its own id checks.
      SearchToolbarV2Binding binding_toolbarLayout = SearchToolbarV2Binding.bind(toolbarLayout);

      id = R.id.search_result_list;
      androidx.recyclerview.widget.RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSearchBinding((android.widget.LinearLayout) rootView, binding_toolbarLayout, searchResultList);
    }
    // Reached only through break. For example, a layout without search_result_list puts that id's
    // full resource name into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

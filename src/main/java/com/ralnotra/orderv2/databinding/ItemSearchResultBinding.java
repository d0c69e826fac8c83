/*
 * Holds direct references to the views of one search result row, looked up once so callers can
 * fill in the image, name, price and calories without repeated searches. Both inflate overloads
 * end in bind, which looks up each required child in turn and builds the holder only when all five
 * are found.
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
 * Binding of one search result row: the product's image with its loading skeleton, name, price and calories.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's root
   * must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView foodImage;

  @NonNull
  public final android.widget.TextView searchResultCalories;

  @NonNull
  public final android.widget.TextView searchResultName;

  @NonNull
  public final android.widget.TextView searchResultPrice;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSkeletonView;

  private ItemSearchResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView foodImage, @NonNull android.widget.TextView searchResultCalories, @NonNull android.widget.TextView searchResultName, @NonNull android.widget.TextView searchResultPrice, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerSkeletonView) {
    this.rootView = rootView;
    this.foodImage = foodImage;
    this.searchResultCalories = searchResultCalories;
    this.searchResultName = searchResultName;
    this.searchResultPrice = searchResultPrice;
    this.shimmerSkeletonView = shimmerSkeletonView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below instead, so root is
    // the row itself rather than the parent it would otherwise return. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a child is missing the code after the
    // labelled block can name exactly that resource.
    int id;
    // Any missing child breaks out of this block. The block's last statement returns, so code
    // after the block runs only when a lookup failed.
    missingId: {
      id = R.id.food_image;
      android.widget.ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.search_result_calories;
      android.widget.TextView searchResultCalories = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCalories == null) {
        break missingId;
      }

      id = R.id.search_result_name;
      android.widget.TextView searchResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchResultName == null) {
        break missingId;
      }

      id = R.id.search_result_price;
      android.widget.TextView searchResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPrice == null) {
        break missingId;
      }

      id = R.id.shimmer_skeleton_view;
      com.facebook.shimmer.ShimmerFrameLayout shimmerSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonView == null) {
        break missingId;
      }

      // All five children were found, so every field of the holder is non-null.
      return new ItemSearchResultBinding((android.widget.LinearLayout) rootView, foodImage, searchResultCalories, searchResultName, searchResultPrice, shimmerSkeletonView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, a row without its price view reports the search_result_price id.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

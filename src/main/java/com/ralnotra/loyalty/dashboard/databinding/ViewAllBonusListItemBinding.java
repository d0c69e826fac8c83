/*
 * Holds the six views of the bonus list item layout as public fields and offers static factories
 * that inflate that layout or bind an existing view of it. Each factory resolves to the binding
 * whose constructor fills these fields from the views it finds in the layout.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

public abstract class ViewAllBonusListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bonusItem;

  @NonNull
  public final android.view.View bonusDividerLine;

  @NonNull
  public final android.widget.ImageView bonusImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView bonusName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView bonusDescription;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView bonusEyebrow;

  /**
   * Stores the views passed in by the subclass's constructor.
   */
  protected ViewAllBonusListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bonusItem,
      android.view.View bonusDividerLine,
      android.widget.ImageView bonusImage,
      com.ralnotra.mcduikit.widget.McDTextView bonusName,
      com.ralnotra.mcduikit.widget.McDTextView bonusDescription,
      com.ralnotra.mcduikit.widget.McDTextView bonusEyebrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusItem = bonusItem;
    this.bonusDividerLine = bonusDividerLine;
    this.bonusImage = bonusImage;
    this.bonusName = bonusName;
    this.bonusDescription = bonusDescription;
    this.bonusEyebrow = bonusEyebrow;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ViewAllBonusListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllBonusListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed to this binding.
    return ViewDataBinding.<ViewAllBonusListItemBinding>inflateInternal(inflater, R.layout.view_all_bonus_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAllBonusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllBonusListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout parameters from the layout are not applied, and the
    // view is left unattached.
    return ViewDataBinding.<ViewAllBonusListItemBinding>inflateInternal(inflater, R.layout.view_all_bonus_list_item, null, false, component);
  }

  public static ViewAllBonusListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAllBonusListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast fails for any other binding type.
    return (ViewAllBonusListItemBinding)bind(component, view, R.layout.view_all_bonus_list_item);
  }
}

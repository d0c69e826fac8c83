/*
 * Declares the views of the category header layout and the header model it shows, while a subclass
 * supplies setHeaderModel and the actual binding. Every inflate overload ends in inflateInternal
 * with R.layout.view_nutrition_category_header, and every bind overload ends in
 * ViewDataBinding.bind. The one-argument forms pass DataBindingUtil's default component.
 */
package com.ralnotra.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.nutrition.R;
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryHeaderModel;

/**
 * Binding of the headings above the nutrition categories (view_nutrition_category_header).
 */
public abstract class ViewNutritionCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryHeaderContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView nutritionMainHeader;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView nutritionCategoriesHeader;

  /**
   * Holds whatever the subclass last stored through setHeaderModel, so getHeaderModel returns null
   * until then.
   */
  @Bindable
  protected NutritionCategoryHeaderModel mHeaderModel;

  /**
   * The three views come from the layout in the order the subclass casts them, and the local field
   * count tells the base class how many observable fields the subclass watches.
   */
  protected ViewNutritionCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout categoryHeaderContainer, com.ralnotra.mcduikit.widget.McDTextView nutritionMainHeader, com.ralnotra.mcduikit.widget.McDTextView nutritionCategoriesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryHeaderContainer = categoryHeaderContainer;
    this.nutritionMainHeader = nutritionMainHeader;
    this.nutritionCategoriesHeader = nutritionCategoriesHeader;
  }

  public abstract void setHeaderModel(@Nullable NutritionCategoryHeaderModel headerModel);

  @Nullable
  public NutritionCategoryHeaderModel getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static ViewNutritionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNutritionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNutritionCategoryHeaderBinding>inflateInternal(inflater, R.layout.view_nutrition_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNutritionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNutritionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout root's layout parameters are not applied and the caller
    // must add getRoot() to a view group itself.
    return ViewDataBinding.<ViewNutritionCategoryHeaderBinding>inflateInternal(inflater, R.layout.view_nutrition_category_header, null, false, component);
  }

  public static ViewNutritionCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNutritionCategoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_nutrition_category_header layout for the returned
    // binding to match its views.
    return (ViewNutritionCategoryHeaderBinding)bind(component, view, R.layout.view_nutrition_category_header);
  }
}

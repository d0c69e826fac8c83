/*
 * Base class for one category tile: the image and name views as final, non-null fields, and the
 * NutritionCategoryItemModel they show. The concrete binding finds the views, passes them to the
 * constructor and implements setItemModel. The factories offer three ways in: inflating under a
 * parent, inflating with no parent, and binding an existing view. Each plain one forwards to a
 * deprecated twin with the default component.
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
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryItemModel;

/**
 * Binding of a nutrition category tile (list_food_category): its image and name.
 */
public abstract class ListFoodCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foodCategoryImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView foodCategoryName;

  /**
   * Set by the subclass's setItemModel and returned unchanged by getItemModel, so it is null until
   * a model is set.
   */
  @Bindable
  protected NutritionCategoryItemModel mItemModel;

  protected ListFoodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView foodCategoryImage, com.ralnotra.mcduikit.widget.McDTextView foodCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodCategoryImage = foodCategoryImage;
    this.foodCategoryName = foodCategoryName;
  }

  /**
   * The subclass records the model and requests a rebind; the tile shows it on the next binding
   * pass.
   */
  public abstract void setItemModel(@Nullable NutritionCategoryItemModel itemModel);

  @Nullable
  public NutritionCategoryItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ListFoodCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFoodCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFoodCategoryBinding>inflateInternal(inflater, R.layout.list_food_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFoodCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ListFoodCategoryBinding>inflateInternal(inflater, R.layout.list_food_category, null, false, component);
  }

  public static ListFoodCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFoodCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along must match the view's layout for the cast to hold.
    return (ListFoodCategoryBinding)bind(component, view, R.layout.list_food_category);
  }
}

/*
 * Gives typed access to the three tab text views of a merge layout. A merge layout has no root of
 * its own, so inflate attaches the tabs to the given parent. bind then finds them under that
 * parent, which also becomes getRoot().
 */
package com.ralnotra.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.nutrition.R;

/**
 * View binding of the nutrition details' tabs (view_nutrition_recipe_tabs, a merge layout): the
 * nutrition, allergens and ingredients tabs.
 */
public final class ViewNutritionRecipeTabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final McDTextView nutrition;

  @NonNull
  public final McDTextView allergens;

  @NonNull
  public final McDTextView ingredients;

  private ViewNutritionRecipeTabsBinding(@NonNull View rootView, @NonNull McDTextView nutrition,
      @NonNull McDTextView allergens, @NonNull McDTextView ingredients) {
    this.rootView = rootView;
    this.nutrition = nutrition;
    this.allergens = allergens;
    this.ingredients = ingredients;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNutritionRecipeTabsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches the merged children to parent, so parent must not be null and the tabs become its
    // direct children.
    inflater.inflate(R.layout.view_nutrition_recipe_tabs, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNutritionRecipeTabsBinding bind(@NonNull View rootView) {
    // Each tab is looked up by id anywhere beneath rootView, and the ids carry a _tab suffix that
    // the field names lack.
    return new ViewNutritionRecipeTabsBinding(rootView, rootView.findViewById(R.id.nutrition_tab),
        rootView.findViewById(R.id.allergens_tab), rootView.findViewById(R.id.ingredients_tab));
  }
}

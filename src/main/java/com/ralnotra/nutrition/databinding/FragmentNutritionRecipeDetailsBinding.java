/*
 * Base class for the product nutrition details layout: seventeen views kept as final, non-null
 * fields, plus the NutritionDetailsFragmentViewModel that the concrete binding reads. The concrete
 * subclass finds the views, passes them to the constructor and implements setViewModel. The public
 * inflate and bind that take no component argument forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins call into ViewDataBinding with this layout's
 * id.
 */
package com.ralnotra.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.nutrition.R;
import com.ralnotra.nutrition.view.NutritionRecipeTabsView;
import com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel;

/**
 * Binding of a product's nutrition details (fragment_nutrition_recipe_details): image, name, the
 * related items' drop-down, description, the tabs and their contents, and the disclaimer.
 */
public abstract class FragmentNutritionRecipeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allergenTabContent;

  @NonNull
  public final McDTextView allergentText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final McDTextView disclaimer;

  @NonNull
  public final McDTextView disclaimerTxt;

  @NonNull
  public final NutritionRecipeTabsView nutritionTabs;

  @NonNull
  public final LinearLayout productComponentList;

  @NonNull
  public final McDTextView productDetails;

  @NonNull
  public final LinearLayout productDetailsLayout;

  @NonNull
  public final ScrollView productDetailsScroll;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final McDTextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final McDTextView spannedTitle;

  @NonNull
  public final McDTextView spinnerRoot;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final FrameLayout tabContentRoot;

  @Bindable
  protected NutritionDetailsFragmentViewModel mViewModel;

  /**
   * Parameters map one to one onto the fields of the same name; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentNutritionRecipeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allergenTabContent, McDTextView allergentText, LinearLayout containerLayout, McDTextView disclaimer,
      McDTextView disclaimerTxt, NutritionRecipeTabsView nutritionTabs, LinearLayout productComponentList,
      McDTextView productDetails, LinearLayout productDetailsLayout, ScrollView productDetailsScroll, ImageView productImage,
      McDTextView productName, ProgressBar progressBar, McDTextView spannedTitle, McDTextView spinnerRoot,
      FrameLayout tabContent, FrameLayout tabContentRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allergenTabContent = allergenTabContent;
    this.allergentText = allergentText;
    this.containerLayout = containerLayout;
    this.disclaimer = disclaimer;
    this.disclaimerTxt = disclaimerTxt;
    this.nutritionTabs = nutritionTabs;
    this.productComponentList = productComponentList;
    this.productDetails = productDetails;
    this.productDetailsLayout = productDetailsLayout;
    this.productDetailsScroll = productDetailsScroll;
    this.productImage = productImage;
    this.productName = productName;
    this.progressBar = progressBar;
    this.spannedTitle = spannedTitle;
    this.spinnerRoot = spinnerRoot;
    this.tabContent = tabContent;
    this.tabContentRoot = tabContentRoot;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the views are filled on a later
   * binding pass rather than here.
   */
  public abstract void setViewModel(@Nullable NutritionDetailsFragmentViewModel viewModel);

  @Nullable
  public NutritionDetailsFragmentViewModel getViewModel() {
    // Null until setViewModel has been called with a model, or after a null one was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentNutritionRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters supplied through DataBindingUtil's
    // default component apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object; inflateInternal inflates the layout under root, attaches
    // it only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentNutritionRecipeDetailsBinding>inflateInternal(inflater, R.layout.fragment_nutrition_recipe_details, root, attachToRoot, component);
  }

  public static FragmentNutritionRecipeDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNutritionRecipeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the binding made for the view is the one for
    // fragment_nutrition_details, which is what lets the cast hold.
    return (FragmentNutritionRecipeDetailsBinding)bind(component, view, R.layout.fragment_nutrition_recipe_details);
  }
}

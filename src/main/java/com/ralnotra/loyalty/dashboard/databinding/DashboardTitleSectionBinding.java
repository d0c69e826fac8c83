/*
 * Gives typed access to three views of dashboard_title_section: a right-arrow ImageView and two
 * text views for the section title and the view-all link. The concrete binding finds them by id
 * and passes them to the constructor, which stores them in public final fields. The layout has no
 * binding variables, so any content or behaviour has to be applied through these fields. Inflate
 * overloads without a component fill in DataBindingUtil's default component before the layout id
 * reaches inflateInternal. bind wraps an already inflated root.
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

/**
 * Binding of a dashboard section's title row (dashboard_title_section): the title and the view-all link with its arrow.
 */
public abstract class DashboardTitleSectionBinding extends ViewDataBinding {
  /**
   * Assigned once from the view mapped for the id imgRightArrow.
   */
  @NonNull
  public final android.widget.ImageView imgRightArrow;

  /**
   * Assigned once from the view mapped for the id loyaltyDashboardSectionTitle.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardSectionTitle;

  /**
   * Assigned once from the view mapped for the id loyaltyDashboardViewAllLink.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardViewAllLink;

  /**
   * The view arguments must come in the order arrow, title, link, matching slots 1, 2 and 3 of the
   * concrete binding's array. Swapping the two text views would still compile, since both have the
   * same type, but the fields would point at the wrong views.
   */
  protected DashboardTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgRightArrow, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardSectionTitle, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardViewAllLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightArrow = imgRightArrow;
    this.loyaltyDashboardSectionTitle = loyaltyDashboardSectionTitle;
    this.loyaltyDashboardViewAllLink = loyaltyDashboardViewAllLink;
  }

  /**
   * When attachToRoot is true the root is added to the given parent; the binding still refers to
   * the layout's own root.
   */
  @NonNull
  public static DashboardTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DashboardTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardTitleSectionBinding>inflateInternal(inflater, R.layout.dashboard_title_section, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static DashboardTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashboardTitleSectionBinding>inflateInternal(inflater, R.layout.dashboard_title_section, null, false, component);
  }

  /**
   * Creates or finds the binding for an existing dashboard_title_section root, using the default
   * component.
   */
  public static DashboardTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardTitleSectionBinding)bind(component, view, R.layout.dashboard_title_section);
  }
}

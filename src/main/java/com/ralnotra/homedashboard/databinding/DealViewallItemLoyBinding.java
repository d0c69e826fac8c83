/*
 * Abstract data binding for the view-all card layout deal_viewall_item_loy. Its only exposed view
 * is the root ConstraintLayout, which the constructor sets once. The static inflate and bind
 * overloads end in ViewDataBinding with this layout id, and the overloads given no component pass
 * DataBindingUtil's default one.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the view-all card at the end of the rewards and deals carousel.
 */
public abstract class DealViewallItemLoyBinding extends ViewDataBinding {
  /**
   * Filled by the implementation from binding slot 0, the root of the card.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rewardsAndDealsScreenDealsEndViewAllLayout;

  protected DealViewallItemLoyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rewardsAndDealsScreenDealsEndViewAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsAndDealsScreenDealsEndViewAllLayout = rewardsAndDealsScreenDealsEndViewAllLayout;
  }

  /**
   * With attachToRoot true the card is added to root at once; otherwise root only supplies the
   * layout parameters.
   */
  @NonNull
  public static DealViewallItemLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DealViewallItemLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealViewallItemLoyBinding>inflateInternal(inflater, R.layout.deal_viewall_item_loy, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters apply only once the caller adds
   * the card to one.
   */
  @NonNull
  public static DealViewallItemLoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealViewallItemLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealViewallItemLoyBinding>inflateInternal(inflater, R.layout.deal_viewall_item_loy, null, false, component);
  }

  public static DealViewallItemLoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealViewallItemLoyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from deal_viewall_item_loy.
    return (DealViewallItemLoyBinding)bind(component, view, R.layout.deal_viewall_item_loy);
  }
}

/*
 * Gives typed access to the product list footer through four final view fields, set once by the
 * constructor, plus a bindable PLPViewModel variable. Callers set the view model through
 * setPlpViewModel, which only the concrete binding implements, and read it back with
 * getPlpViewModel. The inflate overloads without a component use the default binding component and
 * delegate to the deprecated ones, which pass R.layout.plp_footer_view to inflateInternal. bind
 * attaches to a view already inflated from that layout.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.R;

/**
 * Binding of the product list footer: the disclaimer title, text and view-menu button, and the container the nutrition disclaimer is added to.
 */
public abstract class PlpFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView disclaimerText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView disclaimerTitle;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView disclaimerViewMenuButton;

  @NonNull
  public final android.widget.LinearLayout npDisclaimerFooter;

  /**
   * Written by the concrete setPlpViewModel, and null until a view model is set.
   */
  @Bindable
  protected com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel mPlpViewModel;

  /**
   * The views arrive in alphabetical order of their names, matching the concrete binding's
   * bindings[1] to bindings[4]. The first three share a type, so swapping them would compile yet
   * bind the wrong views.
   */
  protected PlpFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView disclaimerText, com.ralnotra.mcduikit.widget.McDTextView disclaimerTitle, com.ralnotra.mcduikit.widget.McDTextView disclaimerViewMenuButton, android.widget.LinearLayout npDisclaimerFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerText = disclaimerText;
    this.disclaimerTitle = disclaimerTitle;
    this.disclaimerViewMenuButton = disclaimerViewMenuButton;
    this.npDisclaimerFooter = npDisclaimerFooter;
  }

  public abstract void setPlpViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel plpViewModel);

  @Nullable
  public com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel getPlpViewModel() {
    // Returns the value last passed to setPlpViewModel, or null before the first call.
    return mPlpViewModel;
  }

  @NonNull
  public static PlpFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the footer is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PlpFooterViewBinding>inflateInternal(inflater, R.layout.plp_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlpFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the footer comes back detached.
    return ViewDataBinding.<PlpFooterViewBinding>inflateInternal(inflater, R.layout.plp_footer_view, null, false, component);
  }

  public static PlpFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlpFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlpFooterViewBinding)bind(component, view, R.layout.plp_footer_view);
  }
}

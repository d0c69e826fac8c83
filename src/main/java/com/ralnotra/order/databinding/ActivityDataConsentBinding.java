/*
 * Gives typed access to the views of the activity_data_consent layout and to one bindable
 * click-handler variable. The static inflate and bind methods pass this layout id to the data
 * binding library, which builds the concrete binding. The protected constructor then stores each
 * view once, and the handler is set later through the abstract setter that the concrete class
 * implements.
 */
package com.ralnotra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.order.R;
import com.ralnotra.order.activity.DataConsentActivity;

/**
 * Binding of the delivery data-sharing consent screen, with its click handler.
 */
public abstract class ActivityDataConsentBinding extends ViewDataBinding {
  /**
   * Clicks on this button and on deny reach the handler only after the concrete binding's first
   * binding pass has attached their listeners.
   */
  @NonNull
  public final Button allow;

  @NonNull
  public final LinearLayout dataConsentLayout;

  @NonNull
  public final Button deny;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final McDTextView tvDataConsentHeading;

  @NonNull
  public final McDTextView tvPrivacyPolicy;

  @NonNull
  public final McDTextView tvTermCondition;

  @NonNull
  public final McDTextView tvUberPrivacyNotice;

  /**
   * Stays null until setClickHandler runs. The concrete binding reads it at click time, so while
   * it is null every click does nothing.
   */
  @Bindable
  protected DataConsentActivity.DataConsentClickHandler mClickHandler;

  /**
   * Views arrive by position in this order. Swapping two arguments of the same type still
   * compiles, but it puts each view in the wrong field.
   */
  protected ActivityDataConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allow, LinearLayout dataConsentLayout, Button deny, View separator,
      McDTextView tvDataConsentHeading, McDTextView tvPrivacyPolicy, McDTextView tvTermCondition,
      McDTextView tvUberPrivacyNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.dataConsentLayout = dataConsentLayout;
    this.deny = deny;
    this.separator = separator;
    this.tvDataConsentHeading = tvDataConsentHeading;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermCondition = tvTermCondition;
    this.tvUberPrivacyNotice = tvUberPrivacyNotice;
  }

  public abstract void setClickHandler(@Nullable DataConsentActivity.DataConsentClickHandler clickHandler);

  /**
   * Returns null before any handler has been set.
   */
  @Nullable
  public DataConsentActivity.DataConsentClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the result is always the binding of activity_data_consent,
   * whatever component is passed.
   */
  @NonNull
  @Deprecated
  public static ActivityDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataConsentBinding>inflateInternal(inflater, R.layout.activity_data_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters that depend on a parent
    // are not applied until the caller adds the root to one.
    return ViewDataBinding.<ActivityDataConsentBinding>inflateInternal(inflater, R.layout.activity_data_consent, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_data_consent, using the default binding component.
   */
  public static ActivityDataConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataConsentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataConsentBinding)bind(component, view, R.layout.activity_data_consent);
  }
}

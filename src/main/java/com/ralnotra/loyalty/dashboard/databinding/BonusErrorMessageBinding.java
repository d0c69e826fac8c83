/*
 * Declares the four views of the bonus_error_message layout and three bindable variables: the
 * message text, whether the retry control shows, and whether the icon is hidden. The setters are
 * abstract, and the Impl applies the values to the views in its binding pass; the getters return
 * the last values set. The static inflate and bind overloads create or attach a binding for
 * R.layout.bonus_error_message, filling in the default DataBindingComponent when none is given.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the bonus section's error card (bonus_error_message): its message, icon and retry button.
 */
public abstract class BonusErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bonusErrorIcon;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView bonusErrorMessageText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView bonusErrorRetry;

  @NonNull
  public final androidx.cardview.widget.CardView cvBonusErrorContainer;

  /**
   * Last message set; the Impl shows the whole card only while this is non-null, so null hides it
   * and an empty string still shows it.
   */
  @Bindable
  protected java.lang.String mBonusErrorMessage;

  /**
   * Retry visibility flag; null counts as false, so the retry view stays gone until true is set.
   */
  @Bindable
  protected java.lang.Boolean mShowRetry;

  /**
   * Inverse flag for the icon: true hides it, while false or null leaves it visible.
   */
  @Bindable
  protected java.lang.Boolean mHideBonusErrorIcon;

  /**
   * _localFieldCount is 0 for this layout, since the Impl tracks no observable fields.
   */
  protected BonusErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bonusErrorIcon, com.ralnotra.mcduikit.widget.McDTextView bonusErrorMessageText, com.ralnotra.mcduikit.widget.McDTextView bonusErrorRetry, androidx.cardview.widget.CardView cvBonusErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusErrorIcon = bonusErrorIcon;
    this.bonusErrorMessageText = bonusErrorMessageText;
    this.bonusErrorRetry = bonusErrorRetry;
    this.cvBonusErrorContainer = cvBonusErrorContainer;
  }

  public abstract void setBonusErrorMessage(@Nullable java.lang.String bonusErrorMessage);

  @Nullable
  public java.lang.String getBonusErrorMessage() {
    return mBonusErrorMessage;
  }

  public abstract void setShowRetry(@Nullable java.lang.Boolean showRetry);

  @Nullable
  public java.lang.Boolean getShowRetry() {
    return mShowRetry;
  }

  public abstract void setHideBonusErrorIcon(@Nullable java.lang.Boolean hideBonusErrorIcon);

  @Nullable
  public java.lang.Boolean getHideBonusErrorIcon() {
    return mHideBonusErrorIcon;
  }

  @NonNull
  public static BonusErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BonusErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BonusErrorMessageBinding>inflateInternal(inflater, R.layout.bonus_error_message, root, attachToRoot, component);
  }

  @NonNull
  public static BonusErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BonusErrorMessageBinding>inflateInternal(inflater, R.layout.bonus_error_message, null, false, component);
  }

  /**
   * Binds an existing view from bonus_error_message with the default component.
   */
  public static BonusErrorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusErrorMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (BonusErrorMessageBinding)bind(component, view, R.layout.bonus_error_message);
  }
}

/*
 * Gives typed access to the passive_bonus_item layout and declares the two data variables it
 * shows, a LoyaltyBonus and a PassiveBonusViewHolder. The constructor sets the seven view fields
 * once. The variables live in protected fields that the concrete subclass writes through its
 * setters, which also mark them for a rebind; the getters here just read those fields. Inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and forward it, and
 * all of them pass this layout's resource id to the library.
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
 * Binding of a passive bonus card (passive_bonus_item): image, name and description, and the fulfillment eyebrow.
 */
public abstract class PassiveBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bonusContentHidden;

  /**
   * Holds the layout's root view; the subclass passes it from slot 0 of its mapped array.
   */
  @NonNull
  public final android.widget.LinearLayout loyaltyBonusLayout;

  @NonNull
  public final android.widget.ImageView loyaltyImageGrey;

  @NonNull
  public final android.widget.LinearLayout loyaltyPostlykedLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusFulfillmentError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView passiveBonusDescription;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView passiveBonusName;

  /**
   * Read by the subclass when it rebinds, to fill the name and description texts; null until
   * setBonus is called.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.model.LoyaltyBonus mBonus;

  /**
   * Null until setViewHolder, or setVariable with BR.viewHolder, supplies one.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder mViewHolder;

  protected PassiveBonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bonusContentHidden, android.widget.LinearLayout loyaltyBonusLayout, android.widget.ImageView loyaltyImageGrey, android.widget.LinearLayout loyaltyPostlykedLayout, com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusFulfillmentError, com.ralnotra.mcduikit.widget.McDTextView passiveBonusDescription, com.ralnotra.mcduikit.widget.McDTextView passiveBonusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusContentHidden = bonusContentHidden;
    this.loyaltyBonusLayout = loyaltyBonusLayout;
    this.loyaltyImageGrey = loyaltyImageGrey;
    this.loyaltyPostlykedLayout = loyaltyPostlykedLayout;
    this.loyaltyViewAllPassiveBonusFulfillmentError = loyaltyViewAllPassiveBonusFulfillmentError;
    this.passiveBonusDescription = passiveBonusDescription;
    this.passiveBonusName = passiveBonusName;
  }

  /**
   * Implementations store the bonus, flag it dirty and schedule a rebind; null is allowed and also
   * reaches the text views on the next pass.
   */
  public abstract void setBonus(@Nullable com.ralnotra.loyalty.dashboard.model.LoyaltyBonus bonus);

  /**
   * Returns the last value stored, which the scheduled rebind may not have shown yet.
   */
  @Nullable
  public com.ralnotra.loyalty.dashboard.model.LoyaltyBonus getBonus() {
    return mBonus;
  }

  /**
   * Implementations store the holder and schedule a rebind, as setBonus does.
   */
  public abstract void setViewHolder(@Nullable com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder viewHolder);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static PassiveBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PassiveBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassiveBonusItemBinding>inflateInternal(inflater, R.layout.passive_bonus_item, root, attachToRoot, component);
  }

  @NonNull
  public static PassiveBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassiveBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PassiveBonusItemBinding>inflateInternal(inflater, R.layout.passive_bonus_item, null, false, component);
  }

  public static PassiveBonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassiveBonusItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PassiveBonusItemBinding)bind(component, view, R.layout.passive_bonus_item);
  }
}

/*
 * Concrete binding for a passive bonus card. mapBindings collects seven views: slot 0 is the root
 * loyaltyBonusLayout and slots 1 to 6 are the id-mapped children, all handed to the parent by the
 * private constructor. Each variable has its own dirty bit, bonus 0x1 and viewHolder 0x2, and 0x4
 * means a full invalidation. Setters and setVariable raise these bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, then writes the bonus's name and
 * description into their text views.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.BR;
import com.ralnotra.loyalty.dashboard.R;

public class PassiveBonusItemBindingImpl extends PassiveBonusItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bonusContentHidden, 1);
    sViewsWithIds.put(R.id.loyaltyImageGrey, 2);
    sViewsWithIds.put(R.id.loyaltyPostlykedLayout, 3);
    sViewsWithIds.put(R.id.loyaltyViewAllPassiveBonusFulfillmentError, 4);
    sViewsWithIds.put(R.id.passiveBonusDescription, 5);
    sViewsWithIds.put(R.id.passiveBonusName, 6);
  }

  // views

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PassiveBonusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PassiveBonusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        );
    // The root here is also a named field, so its tag is cleared through loyaltyBonusLayout
    // instead of through a separate root field.
    this.loyaltyBonusLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate bit, and it falls inside the 0x5 mask in executeBindings, so the
      // first pass after construction always writes both texts.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the two ids this layout declares, so callers can tell whether a
    // generic variable set was applied.
    boolean variableSet = true;
    if (BR.bonus == variableId) {
      setBonus((com.ralnotra.loyalty.dashboard.model.LoyaltyBonus) variable);
    }
    else if (BR.viewHolder == variableId) {
      setViewHolder((com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBonus(@Nullable com.ralnotra.loyalty.dashboard.model.LoyaltyBonus bonus) {
    this.mBonus = bonus;
    synchronized(this) {
      // The OR keeps bits raised by other pending changes, so one rebind covers all of them.
      mDirtyFlags |= 0x1L;
    }
    // Tells property callbacks registered on this binding that bonus changed, before the scheduled
    // rebind runs.
    notifyPropertyChanged(BR.bonus);
    super.requestRebind();
  }

  public void setViewHolder(@Nullable com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder viewHolder) {
    this.mViewHolder = viewHolder;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewHolder);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.loyalty.dashboard.model.LoyaltyBonus bonus = mBonus;
    java.lang.String bonusOfferName = null;
    java.lang.String bonusDescription = null;
    // The mask 0x5 covers bonus (0x1) and invalidation (0x4). After setViewHolder alone the flags
    // are 0x2, and 0x2 & 0x5 is 0, so the texts stay as they are.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null bonus leaves both strings null, so both text views are given null.
      if (bonus != null) {
        bonusOfferName = bonus.getOfferName();
        bonusDescription = bonus.getDescription();
      }
      this.passiveBonusName.setText(bonusOfferName);
      this.passiveBonusDescription.setText(bonusDescription);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): bonus
  // flag 1 (0x2L): viewHolder
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

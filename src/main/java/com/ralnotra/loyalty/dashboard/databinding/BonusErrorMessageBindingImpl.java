/*
 * Turns the three error-card variables into text and visibility on the card's views. Each setter
 * stores its value, sets one bit (message 0x1, retry 0x2, icon 0x4) and requests a rebind, while
 * invalidateAll sets 0x8 instead. executeBindings takes and clears the mask under the lock. It
 * then updates each view only when that view's own bit or 0x8 is present, so one setter call
 * touches only its own views.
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

public class BonusErrorMessageBindingImpl extends BonusErrorMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 come from these ids and slot 0 is the LinearLayout root, five slots in all.
    sViewsWithIds.put(R.id.bonusErrorIcon, 1);
    sViewsWithIds.put(R.id.bonusErrorMessageText, 2);
    sViewsWithIds.put(R.id.bonusErrorRetry, 3);
    sViewsWithIds.put(R.id.cvBonusErrorContainer, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BonusErrorMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BonusErrorMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        );
    // mboundView0 is the root LinearLayout; the binding pass shows or hides it according to the
    // message.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of the masks 0x9, 0xa and 0xc, so the first pass applies all three variables,
      // including their null defaults.
      mDirtyFlags = 0x8L;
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
    // Returns false for ids other than the three variables; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.bonusErrorMessage == variableId) {
      setBonusErrorMessage((java.lang.String) variable);
    }
    else if (BR.showRetry == variableId) {
      setShowRetry((java.lang.Boolean) variable);
    }
    else if (BR.hideBonusErrorIcon == variableId) {
      setHideBonusErrorIcon((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBonusErrorMessage(@Nullable java.lang.String bonusErrorMessage) {
    this.mBonusErrorMessage = bonusErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bonusErrorMessage);
    super.requestRebind();
  }

  public void setShowRetry(@Nullable java.lang.Boolean showRetry) {
    this.mShowRetry = showRetry;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showRetry);
    super.requestRebind();
  }

  public void setHideBonusErrorIcon(@Nullable java.lang.Boolean hideBonusErrorIcon) {
    this.mHideBonusErrorIcon = hideBonusErrorIcon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hideBonusErrorIcon);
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
    java.lang.String bonusErrorMessage = mBonusErrorMessage;
    java.lang.Boolean showRetry = mShowRetry;
    java.lang.Boolean hideBonusErrorIcon = mHideBonusErrorIcon;
    // Example: setBonusErrorMessage("x") gives mask 0x1; 0x1 & 0x9 is non-zero while 0x1 & 0xa and
    // 0x1 & 0xc are zero, so only the text and the root visibility change.
    if ((dirtyFlags & 0x9L) != 0) {
      this.bonusErrorMessageText.setText(bonusErrorMessage);
      // Only null hides the root; an empty message still leaves it VISIBLE with no text.
      this.mboundView0.setVisibility(bonusErrorMessage != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox maps a null Boolean to false, so an unset showRetry means GONE.
      this.bonusErrorRetry.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showRetry) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The test is inverted: true gives GONE, while false or null gives VISIBLE.
      this.bonusErrorIcon.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(hideBonusErrorIcon) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): bonusErrorMessage
  // flag 1 (0x2L): showRetry
  // flag 2 (0x4L): hideBonusErrorIcon
  // flag 3 (0x8L): null
  // flag mapping end
  //end
}

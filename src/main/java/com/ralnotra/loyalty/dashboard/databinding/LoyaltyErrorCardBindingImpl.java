/*
 * Turns the three bindable values into view state. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits and updates
 * only the views those bits affect. The message text depends on all three values, and the retry
 * view's visibility depends only on the empty flag. invalidateAll sets a fourth bit that both
 * updates test, which is how the first pass after construction fills every view.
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

public class LoyaltyErrorCardBindingImpl extends LoyaltyErrorCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and the card, message and retry views take slots 1 to 3, hence the 4
    // slots given to mapBindings.
    sViewsWithIds.put(R.id.errorCard, 1);
    sViewsWithIds.put(R.id.errorCardMessage, 2);
    sViewsWithIds.put(R.id.errorCardRetry, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoyaltyErrorCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoyaltyErrorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields: the three variables are plain values, not observables, so onFieldChange
    // has nothing to track.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        );
    // The root's tag is cleared before setRootTag(root) stores this binding on it for later bind
    // calls.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 belongs to no variable. Both masks in executeBindings include it, so a full
      // invalidation redraws both the message and the retry visibility.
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
    boolean variableSet = true;
    // Each recognised id goes to its typed setter, so the cast fails with ClassCastException for a
    // value of the wrong type. An unknown id leaves everything unchanged and returns false.
    if (BR.isEmpty == variableId) {
      setIsEmpty((java.lang.Boolean) variable);
    }
    else if (BR.errorText == variableId) {
      setErrorText((java.lang.String) variable);
    }
    else if (BR.emptyText == variableId) {
      setEmptyText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsEmpty(@Nullable java.lang.Boolean isEmpty) {
    // The field is written before the bit is set, so any pass this call triggers sees the new
    // value.
    this.mIsEmpty = isEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that isEmpty changed, then schedules the rebind.
    notifyPropertyChanged(BR.isEmpty);
    super.requestRebind();
  }

  public void setErrorText(@Nullable java.lang.String errorText) {
    this.mErrorText = errorText;
    synchronized(this) {
      // Bit 0x2 reaches only the message update, because the visibility mask 0x9 excludes it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }

  public void setEmptyText(@Nullable java.lang.String emptyText) {
    this.mEmptyText = emptyText;
    synchronized(this) {
      // Bit 0x4 likewise reaches only the message update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.emptyText);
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
      // The snapshot decides which views to touch. Setters called after this point set fresh bits
      // and request another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // safeUnbox turns a null mIsEmpty into false, so an unset flag shows the error text and keeps
    // retry visible.
    boolean isEmptySafe = androidx.databinding.ViewDataBinding.safeUnbox(mIsEmpty);
    // 0xf covers all four bits because the chosen text depends on the flag and both strings. For
    // example, after setEmptyText alone the flags are 0x4, which passes here but fails the 0x9
    // test below.
    if ((dirtyFlags & 0xfL) != 0) {
      // isEmpty ? emptyText : errorText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorCardMessage, isEmptySafe ? mEmptyText : mErrorText);
    }
    // 0x9 is the empty-flag bit plus the full-invalidation bit. With isEmpty true, retry becomes
    // GONE and takes no space; with false or null, it is VISIBLE.
    if ((dirtyFlags & 0x9L) != 0) {
      // an empty load has nothing to retry
      this.errorCardRetry.setVisibility(isEmptySafe ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): isEmpty
  // flag 1 (0x2L): errorText
  // flag 2 (0x4L): emptyText
  // flag 3 (0x8L): null
  // flag mapping end
  //end
}

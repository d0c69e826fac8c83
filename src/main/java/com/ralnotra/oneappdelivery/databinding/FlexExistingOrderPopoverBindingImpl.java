/*
 * Binds the existing-order popover layout's views to a click handler. The constructor looks up the
 * root and seventeen id-marked views into an array, hands them to the base class and marks
 * everything dirty. setCallbacks stores the handler, sets a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears the dirty bits under the object's lock. When either
 * bit is set, it attaches listeners that forward taps on the first icon, the DSP button and the
 * track-your-order button to the handler, or removes them when the handler is null. mDirtyFlags is
 * the only state shared between callers and the rebind pass.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.oneappdelivery.BR;
import com.ralnotra.oneappdelivery.R;

public class FlexExistingOrderPopoverBindingImpl extends FlexExistingOrderPopoverBinding {

  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no entry
   * here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the indices cast in the private constructor. For example, the
    // DSP button's id goes to slot 3, which is cast to a text view and passed as the fourth view
    // argument.
    sViewsWithIds.put(R.id.flexExistingOrderPopOverContainer, 1);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverFirstIcon, 2);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverViewDSPButton, 3);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverViewHeaderText, 4);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverSecondIcon, 5);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverViewSubHeaderText, 6);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverViewTrackYourOrderButton, 7);
    // Guideline slots 8 to 16 are looked up only to be handed to the base class; nothing in this
    // class binds them.
    sViewsWithIds.put(R.id.guidelineOne, 8);
    sViewsWithIds.put(R.id.guidelineTwo, 9);
    sViewsWithIds.put(R.id.guidelineThree, 10);
    sViewsWithIds.put(R.id.guidelineFour, 11);
    sViewsWithIds.put(R.id.guidelineFive, 12);
    sViewsWithIds.put(R.id.guidelineSix, 13);
    sViewsWithIds.put(R.id.guidelineSeven, 14);
    sViewsWithIds.put(R.id.guidelineEight, 15);
    sViewsWithIds.put(R.id.guidelineNine, 16);
    sViewsWithIds.put(R.id.flexExistingOrderPopOverSpace, 17);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks the view tree from root and fills an 18-slot array: the root plus the 17 ids
   * above.
   */
  public FlexExistingOrderPopoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FlexExistingOrderPopoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the count of observable fields, so onFieldChange never has a field to report;
    // each cast must agree with the view class in the layout or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.widget.Space) bindings[17]
        );
    // Clears the view's tag, which mapBindings has already read while filling the array.
    this.flexExistingOrderPopOverLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it later.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every bit with 0x2, which executeBindings treats like a handler change; this also
      // discards the all-ones start value from the field initializer.
      mDirtyFlags = 0x2L;
    }
    // Schedules a binding pass rather than binding at once.
    requestRebind();
  }

  /**
   * True while any bit is set: after construction, invalidateAll or setCallbacks, until
   * executeBindings has cleared them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Lets generic code set a variable by its BR id. Only BR.callbacks is known here, so it returns
   * true for that id and false for any other; a value of the wrong type makes the cast throw.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.callbacks == variableId) {
      setCallbacks((com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the handler (null allowed), sets bit 0x1, notifies property observers and schedules a
   * rebind; the listeners change only when executeBindings runs.
   */
  @Override
  public void setCallbacks(@Nullable com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler callbacks) {
    this.mCallbacks = callbacks;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.callbacks);
    super.requestRebind();
  }

  /**
   * Nothing is observed (localFieldCount 0), so no field change ever needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits in one locked step, so a change made after the snapshot sets its
      // bit again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler callbacks = mCallbacks;
    // 0x3 covers both bits. Right after construction the flags are 0x2, and after only
    // setCallbacks they are 0x1; either way listeners are rebuilt. With neither set, the current
    // listeners stay.
    if ((dirtyFlags & 0x3L) != 0) {
      if (callbacks != null) {
        // Final copy captured by the listeners, so each listener keeps this pass's handler even if
        // mCallbacks changes later.
        final com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler h = callbacks;
        this.flexExistingOrderPopOverFirstIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            h.onClose();
          }
        });
        this.flexExistingOrderPopOverViewDSPButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            h.onContactUberEatsClick();
          }
        });
        this.flexExistingOrderPopOverViewTrackYourOrderButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            h.onTrackYourOrderClick();
          }
        });
      } else {
        // With no handler, each listener is removed so taps do nothing and no earlier handler
        // stays referenced.
        this.flexExistingOrderPopOverFirstIcon.setOnClickListener(null);
        this.flexExistingOrderPopOverViewDSPButton.setOnClickListener(null);
        this.flexExistingOrderPopOverViewTrackYourOrderButton.setOnClickListener(null);
      }
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): callbacks
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

/*
 * Binds the intro carousel layout, whose root LinearLayout fills slot 0 of an 8-slot view array,
 * with the image, flipper, its three pages and the two buttons in slots 1 to 7. The constructor
 * maps the views, hands them to the parent class and marks the whole binding dirty.
 * executeBindings only snapshots and clears the dirty bits, because no view here takes a value
 * from the carousel model. setVariable accepts only the carouselViewModel id.
 */
package com.ralnotra.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.account.BR;
import com.ralnotra.account.R;

public class FragmentRegistrationIntroCarouselBindingImpl extends FragmentRegistrationIntroCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is paired with its slot in the bindings array; the parent constructor's casts below
    // depend on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_image, 1);
    sViewsWithIds.put(R.id.view_flipper, 2);
    sViewsWithIds.put(R.id.first_view, 3);
    sViewsWithIds.put(R.id.second_view, 4);
    sViewsWithIds.put(R.id.third_view, 5);
    sViewsWithIds.put(R.id.sign_up_button, 6);
    sViewsWithIds.put(R.id.log_in_button, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegistrationIntroCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: root at 0 plus the seven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentRegistrationIntroCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, since no LiveData or observable is registered by this binding.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ViewFlipper) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once it has been mapped, so the tag no longer marks it for lookup.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the binding can be found again from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-binding flag from the mapping below; any nonzero value makes
      // hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true before the first pass, because mDirtyFlags starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.carouselViewModel == variableId) {
      setIntroCarouselViewModel((com.ralnotra.account.aet.viewmodels.IntroCarouselViewModel) variable);
    }
    else {
      // Any other id is reported as not belonging to this binding.
      variableSet = false;
    }
    return variableSet;
  }

  public void setIntroCarouselViewModel(@Nullable com.ralnotra.account.aet.viewmodels.IntroCarouselViewModel introCarouselViewModel) {
    this.introCarouselViewModel = introCarouselViewModel;
  }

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
      // Reads and clears the flags under the same lock the setters use, so a change made while
      // binding runs sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Flag Mapping:
  // flag 0 (0x1L): carouselViewModel
  // flag 1 (0x2L): null
  // flag mapping end
  // end
}

/*
 * Concrete binding for carousel_header_content. mapBindings fills a two-slot array with the root
 * LinearLayout at 0 and the carouselHeaderText view at 1, and slot 1 goes to the parent class's
 * field. Two dirty bits share one long guarded by the instance lock: 0x1 marks a new viewModel and
 * 0x2 marks a full invalidate. setVariable routes BR.viewModel to setViewModel, which records the
 * value, sets its bit, notifies observers and requests a rebind. executeBindings then clears both
 * bits.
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

public class CarouselHeaderContentBindingImpl extends CarouselHeaderContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is cast to the header text view type in the private constructor, so the id and the
    // slot must stay paired.
    sViewsWithIds.put(R.id.carouselHeaderText, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarouselHeaderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CarouselHeaderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: the constructor leaves 0x2; a later setViewModel ORs in 0x1 to give 0x3, and
      // executeBindings resets it to 0, after which hasPendingBindings returns false.
      mDirtyFlags = 0x2L;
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
    // Returns true only for BR.viewModel; any other id changes nothing and returns false. The cast
    // throws ClassCastException if the value is not a ViewModel.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((androidx.lifecycle.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel) {
    // Setting the same instance again still marks the binding dirty and notifies observers,
    // because there is no equality check.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for BR.viewModel are told before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Both dirty bits are cleared in one step, so a full invalidate and a new viewModel lead to
    // the same single pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

/*
 * Ties the onboarding activity's layout to LinkPaymentOnBoardingViewModel, so the progress bar
 * shows only while showLoader holds true. Pending work is tracked in mDirtyFlags: 0x1 for the
 * showLoader LiveData, 0x2 for the view model and 0x4 for a full invalidation. setViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock and recomputes the visibility. The constructor's invalidateAll
 * makes sure the first pass runs.
 */
package com.ralnotra.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.payments.BR;
import com.ralnotra.payments.R;
import com.ralnotra.payments.ui.viewmodels.LinkPaymentOnBoardingViewModel;

public class ActivityLinkPaymentOnBoardingBindingImpl extends ActivityLinkPaymentOnBoardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the container is looked up by id; 2 is its slot in the bindings array. The root (slot
    // 0) and the progress bar (slot 1) are found through their binding tags, which the constructor
    // clears afterwards.
    sViewsWithIds.put(R.id.linkPaymentOnBoardingContainer, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLinkPaymentOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the progress bar and the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLinkPaymentOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, used for the showLoader LiveData.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.linkPaymentOnBoardingProgress.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, because executeBindings acts on any bit within 0x7.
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LinkPaymentOnBoardingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LinkPaymentOnBoardingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The new model's showLoader is read and observed on the next executeBindings pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the showLoader LiveData registered in executeBindings.
        return onChangeViewModelShowLoader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelShowLoader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoader, int fieldId) {
    // LiveData changes arrive with BR._all. Any other id returns false, and no rebind is
    // requested.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change that lands during this
      // pass stays set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LinkPaymentOnBoardingViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoader = null;
    java.lang.Boolean viewModelShowLoaderGetValue = null;
    int viewModelShowLoaderViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.showLoader
        viewModelShowLoader = viewModel.getShowLoader();
      }
      // This is called even with null, which drops the observer on an earlier model's LiveData.
      // When the LiveData is non-null, its later changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelShowLoader);

      if (viewModelShowLoader != null) {
        // read viewModel.showLoader.getValue()
        viewModelShowLoaderGetValue = viewModelShowLoader.getValue();
      }
      // safeUnbox turns null into false. With no model, no LiveData or no value yet, the loader is
      // GONE. Only true gives VISIBLE.
      viewModelShowLoaderViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoaderGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      this.linkPaymentOnBoardingProgress.setVisibility(viewModelShowLoaderViewVISIBLEViewGONE);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel.showLoader
  // flag 1 (0x2L): viewModel
  // flag 2 (0x3L): null
  // flag mapping end
  //end
}

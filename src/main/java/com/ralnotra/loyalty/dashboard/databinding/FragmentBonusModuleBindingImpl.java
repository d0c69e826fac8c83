/*
 * Maps the layout's ten entries (root, five includes, four id views) into the base fields. On each
 * rebind it feeds the view model's active and passive bonus lists to the two RecyclerViews through
 * the adapters' static setters and passes the view model to the header content include. It also
 * wires the error card's retry button to the fragment and toggles the loading skeleton. Setters
 * and LiveData changes OR bits into mDirtyFlags under the object's lock. executeBindings takes and
 * clears those bits in one step, runs only the blocks whose mask matches, then flushes the five
 * included bindings.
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

public class FragmentBonusModuleBindingImpl extends FragmentBonusModuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 0 is the root; the five included layouts take slots 1 to 5 in this order, which the
    // private constructor relies on when casting bindings[1] to bindings[5].
    sIncludes.setIncludes(0,
        new String[] {"dashboard_title_section", "carousel_bonus_skeleton", "bonus_error_message", "layout_dashboard_unavailable", "carousel_header_content"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.dashboard_title_section, R.layout.carousel_bonus_skeleton, R.layout.bonus_error_message, R.layout.layout_dashboard_unavailable, R.layout.carousel_header_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activeBonuses, 6);
    sViewsWithIds.put(R.id.bonusCard, 7);
    sViewsWithIds.put(R.id.passiveBonusTitleLayout, 8);
    sViewsWithIds.put(R.id.passiveBonuses, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBonusModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root plus five includes plus the four id views in slots 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentBonusModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields: slot 0 for viewModel.loyaltyBonuses and slot 1 for
    // viewModel.passiveLoyaltyBonuses, matching onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.ralnotra.loyalty.dashboard.databinding.DashboardTitleSectionBinding) bindings[1]
        , (com.ralnotra.loyalty.dashboard.databinding.CarouselHeaderContentBinding) bindings[5]
        , (com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding) bindings[4]
        , (com.ralnotra.loyalty.dashboard.databinding.BonusErrorMessageBinding) bindings[3]
        , (com.ralnotra.loyalty.dashboard.databinding.CarouselBonusSkeletonBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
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
      // 0x10 is flag 4, and every mask in executeBindings (0x31, 0x51, 0x11, 0x12, 0x14) includes
      // it, so a full invalidation reruns all five blocks.
      mDirtyFlags = 0x10L;
    }
    // Included bindings keep their own dirty state, so each is invalidated too; otherwise
    // executeBindingsOn would find nothing pending in them.
    bonusHeader.invalidateAll();
    includedLoadingView.invalidateAll();
    errorModule.invalidateAll();
    deliveryOutageMessage.invalidateAll();
    bonusModuleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bonusHeader.hasPendingBindings()) {
      return true;
    }
    if (includedLoadingView.hasPendingBindings()) {
      return true;
    }
    if (errorModule.hasPendingBindings()) {
      return true;
    }
    if (deliveryOutageMessage.hasPendingBindings()) {
      return true;
    }
    if (bonusModuleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each recognised BR id is routed to its setter, which casts the value, so a value of the
    // wrong type throws ClassCastException; an unknown id changes nothing and returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (BR.loyaltyErrorMessage == variableId) {
      setLoyaltyErrorMessage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in the 0x31, 0x51 and 0x11 masks, so a new view model re-reads both bonus lists
      // and is passed to bonusModuleLayout.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Only the 0x12 mask uses this bit, so setting the fragment just rewires the retry click
      // listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  public void setLoyaltyErrorMessage(@Nullable java.lang.String loyaltyErrorMessage) {
    this.mLoyaltyErrorMessage = loyaltyErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.loyaltyErrorMessage);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the owner down gives the included bindings the same lifecycle; LiveData read in the
    // bindings is only observed once an owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    bonusHeader.setLifecycleOwner(lifecycleOwner);
    includedLoadingView.setLifecycleOwner(lifecycleOwner);
    errorModule.setLifecycleOwner(lifecycleOwner);
    deliveryOutageMessage.setLifecycleOwner(lifecycleOwner);
    bonusModuleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for the active list, 1 for
    // the passive list; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoyaltyBonuses((androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>>) object, fieldId);
      case 1 :
        return onChangeViewModelPassiveLoyaltyBonuses((androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoyaltyBonuses(androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>> ViewModelLoyaltyBonuses, int fieldId) {
    // A LiveData update arrives as BR._all; it sets flag 0x20 and returns true so a rebind
    // follows. For example, flags 0x20 match 0x31 but not 0x51, so only the active list is
    // rebound.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassiveLoyaltyBonuses(androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>> ViewModelPassiveLoyaltyBonuses, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under one lock means a setter running during this pass sets
    // fresh bits for the next rebind instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals so the whole pass works with one set of values.
    com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel viewModel = mViewModel;
    final com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment fragment = mFragment;
    java.lang.Boolean isLoading = mIsLoading;
    androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>> viewModelLoyaltyBonuses = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus>> viewModelPassiveLoyaltyBonuses = null;
    java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus> viewModelLoyaltyBonusesGetValue = null;
    java.util.List<com.ralnotra.loyalty.dashboard.model.LoyaltyBonus> viewModelPassiveLoyaltyBonusesGetValue = null;
    // 0x31 covers a new view model (0x1), full invalidation (0x10) and a change of the active list
    // LiveData (0x20).
    if ((dirtyFlags & 0x31L) != 0) {
      if (viewModel != null) {
        // read viewModel.loyaltyBonuses
        viewModelLoyaltyBonuses = viewModel.getLoyaltyBonuses();
      }
      // Called even when the view model is null, so a previously observed LiveData is swapped out
      // for no registration.
      updateLiveDataRegistration(0, viewModelLoyaltyBonuses);
      if (viewModelLoyaltyBonuses != null) {
        viewModelLoyaltyBonusesGetValue = viewModelLoyaltyBonuses.getValue();
      }
      // A null view model or a LiveData with no value reaches the adapter setter as a null list.
      com.ralnotra.loyalty.dashboard.adapter.BonusAdapter.setActiveBonuses(this.activeBonuses, viewModelLoyaltyBonusesGetValue);
    }
    // 0x51 covers view model, full invalidation or a passive list change (0x40).
    if ((dirtyFlags & 0x51L) != 0) {
      if (viewModel != null) {
        // read viewModel.passiveLoyaltyBonuses
        viewModelPassiveLoyaltyBonuses = viewModel.getPassiveLoyaltyBonuses();
      }
      updateLiveDataRegistration(1, viewModelPassiveLoyaltyBonuses);
      if (viewModelPassiveLoyaltyBonuses != null) {
        viewModelPassiveLoyaltyBonusesGetValue = viewModelPassiveLoyaltyBonuses.getValue();
      }
      com.ralnotra.loyalty.dashboard.adapter.PassiveBonusAdapter.setPassiveBonuses(this.passiveBonuses, viewModelPassiveLoyaltyBonusesGetValue);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.bonusModuleLayout.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null fragment removes the listener; otherwise a new listener captures the fragment read
      // in this pass and calls its onRetryClicked.
      this.errorModule.bonusErrorRetry.setOnClickListener(fragment == null ? null : new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View arg0) {
          fragment.onRetryClicked();
        }
      });
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns a null isLoading into false, so the skeleton stays GONE until isLoading is
      // set to true.
      this.includedLoadingView.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Included bindings run their own pending bindings after this binding's, in the same order
    // they are invalidated.
    executeBindingsOn(bonusHeader);
    executeBindingsOn(includedLoadingView);
    executeBindingsOn(errorModule);
    executeBindingsOn(deliveryOutageMessage);
    executeBindingsOn(bonusModuleLayout);
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): fragment
  // flag 2 (0x4L): isLoading
  // flag 3 (0x8L): loyaltyErrorMessage
  // flag 4 (0x10L): null
  // flag 5 (0x20L): viewModel.loyaltyBonuses
  // flag 6 (0x40L): viewModel.passiveLoyaltyBonuses
  // flag mapping end
  //end
}

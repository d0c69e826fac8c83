/*
 * Binds the loyalty history screen: a root linear layout with five included sub-bindings, a
 * recycler view fed from the view model's history list, and a close button that gets a supplied
 * click listener. Setters record each change as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock, refreshes only the
 * parts they cover, and drives every include. The history list is a LiveData watched through local
 * field 0, so a new list value raises a bit in onFieldChange and leads to another pass. A
 * lifecycle owner given to this binding is handed on to all five includes.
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

public class FragmentHistoryListBindingImpl extends FragmentHistoryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots. Slot 0 is the root and slots 1 to 5 hold the included layouts listed
    // below, with the error layout included three times, at slots 2, 3 and 4. Slots 6 to 9 hold
    // plain views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"points_container_card", "history_error", "history_error", "history_error", "loyalty_history_label_view"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.points_container_card, R.layout.history_error, R.layout.history_error, R.layout.history_error, R.layout.loyalty_history_label_view});
    // These views have ids but no expressions; mapBindings puts each at the given slot so the
    // constructor can read it from the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.historyRecyclerView, 6);
    sViewsWithIds.put(R.id.historyScrollView, 7);
    sViewsWithIds.put(R.id.loyaltyHistoryCloseButton, 8);
    sViewsWithIds.put(R.id.pointsExpirationContainer, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Maps the views of an already inflated root into a ten-slot array and hands it to the private
   * constructor.
   */
  public FragmentHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * The 1 passed to super is the count of observed local fields; only field 0, the history list
   * LiveData, uses it. Slots are passed in the parent's parameter order, not slot order, so slots
   * 2 and 1 come after slot 8.
   */
  private FragmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding) bindings[3]
        , (com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding) bindings[4]
        , (com.ralnotra.loyalty.dashboard.databinding.LoyaltyHistoryLabelViewBinding) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding) bindings[2]
        , (com.ralnotra.loyalty.dashboard.databinding.PointsContainerCardBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        );
    // The root's layout tag is cleared once it is mapped, setRootTag links the root to this
    // binding, and invalidateAll schedules the first full pass.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only invalidateAll sets 0x4, and that bit falls inside both masks tested in executeBindings
    // (0xd and 0x6), so the next pass refreshes the list and the close button. Assigning instead
    // of OR-ing loses nothing because 0x4 alone already covers every block.
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    pointsBalanceLayout.invalidateAll();
    pointsBalanceErrorLayout.invalidateAll();
    fullErrorLayout.invalidateAll();
    historyErrorLayout.invalidateAll();
    historyHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding has any dirty bit or any of the five includes has pending work.
    // The flag is read under the same lock the setters use.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (pointsBalanceLayout.hasPendingBindings()) {
      return true;
    }
    if (pointsBalanceErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (fullErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (historyErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (historyHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns false, changing nothing, for any id other than viewModel and clickListener. A value of
   * the wrong type fails its cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 falls in mask 0xd. The next pass therefore re-reads the history list and moves the
   * LiveData registration to the new model.
   */
  public void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Bit 0x2 falls only in mask 0x6, so a new listener updates the close button and leaves the list
   * alone. A null listener clears the button's click handler on the next pass.
   */
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pointsBalanceLayout.setLifecycleOwner(lifecycleOwner);
    pointsBalanceErrorLayout.setLifecycleOwner(lifecycleOwner);
    fullErrorLayout.setLifecycleOwner(lifecycleOwner);
    historyErrorLayout.setLifecycleOwner(lifecycleOwner);
    historyHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Id 0 is the history list LiveData registered in executeBindings; changes to any other id are
   * ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.HistoryListModel>>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notification sets bit 0x8 and returns true, which makes the binding schedule a
   * rebind. Any other field id returns false and changes nothing.
   */
  private boolean onChangeViewModelHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.HistoryListModel>> ViewModelHistoryList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the bits in one locked step means a setter called during this pass sets
    // fresh bits for the following pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.util.List<com.ralnotra.loyalty.dashboard.model.HistoryListModel>> viewModelHistoryList = null;
    java.util.List<com.ralnotra.loyalty.dashboard.model.HistoryListModel> viewModelHistoryListGetValue = null;

    // 0xd is bits 0x1, 0x4 and 0x8: view model, full invalidation and list change. Example: after
    // setViewModel alone the flags are 0x1. 0x1 & 0xd is 1, so this block runs, while 0x1 & 0x6 is
    // 0, so the close button is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.historyList
        viewModelHistoryList = viewModel.getHistoryList();
      }
      // Runs even when the LiveData is null, so slot 0 follows the current model's LiveData or is
      // emptied when there is none.
      updateLiveDataRegistration(0, viewModelHistoryList);
      if (viewModelHistoryList != null) {
        viewModelHistoryListGetValue = viewModelHistoryList.getValue();
      }
      // The adapter's static setter gets null whenever the view model, its LiveData or the
      // LiveData's current value is null.
      com.ralnotra.loyalty.dashboard.adapter.LoyaltyHistoryAdapter.setHistoryItems(this.historyRecyclerView, viewModelHistoryListGetValue);
    }
    // 0x6 is bits 0x2 and 0x4: a listener change or a full invalidation.
    if ((dirtyFlags & 0x6L) != 0) {
      this.loyaltyHistoryCloseButton.setOnClickListener(mClickListener);
    }
    // Includes are driven on every pass, whatever bits were set.
    executeBindingsOn(pointsBalanceLayout);
    executeBindingsOn(pointsBalanceErrorLayout);
    executeBindingsOn(fullErrorLayout);
    executeBindingsOn(historyErrorLayout);
    executeBindingsOn(historyHeader);
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): clickListener
  // flag 2 (0x4L): null
  // flag 3 (0x8L): viewModel.historyList
  // flag mapping end
  //end
}

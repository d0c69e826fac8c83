/*
 * Connects the receipt-entry form layout to a fragment and a view model. It maps the inflated
 * views into the superclass fields, sets the click listeners, and passes lifecycle, invalidation
 * and rebinding on to the five included validation-error bindings. Each setter stores its
 * variable, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and re-applies only the listeners whose bits are set.
 * The dirty-flag mapping at the end of the class names every bit.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ralnotra.loyalty.dashboard.BR;
import com.ralnotra.loyalty.dashboard.R;

public class FragmentReceiptDetailsEntryBindingImpl extends FragmentReceiptDetailsEntryBinding {

  /**
   * Describes the included layouts: 25 is the total number of binding slots, and the five includes
   * sit inside the view in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // Each of the five error includes reuses the same layout and gets its own slot, 9 to 13. The
    // constructor casts those slots to LmvValidationErrorBinding.
    sIncludes.setIncludes(1,
        new String[] {"lmv_validation_error", "lmv_validation_error", "lmv_validation_error", "lmv_validation_error", "lmv_validation_error"},
        new int[] {9, 10, 11, 12, 13},
        new int[] {R.layout.lmv_validation_error, R.layout.lmv_validation_error, R.layout.lmv_validation_error, R.layout.lmv_validation_error, R.layout.lmv_validation_error});
    // Views that carry an id but no binding expression, mapped from their resource id to a binding
    // slot from 14 to 24.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 14);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryTitle, 15);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryRestaurantNumberInputField, 16);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryRestaurantNumberEditText, 17);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryOrderNumberInputField, 18);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryOrderNumberEditText, 19);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryOrderTotalInputField, 20);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryOrderTotalEditText, 21);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryVisitDateInputField, 22);
    sViewsWithIds.put(R.id.logAMissedVisitReceiptEntryVisitTimeInputField, 23);
    sViewsWithIds.put(R.id.terms, 24);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private OnClickListenerImpl mFragmentOnButtonClickHandlersAndroidViewViewOnClickListener;
  /**
   * Cached listener for the link views. It is kept across rebinds and only repointed at the
   * current view model.
   */
  @Nullable
  private OnClickListenerImpl1 mViewModelOnClickEventAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks the inflated tree and fills a 25-element array using the include and id
   * tables above. The private constructor then picks views out of that array.
   */
  public FragmentReceiptDetailsEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  /**
   * The casts must follow the superclass constructor's parameter order, not slot order. The 5 is
   * the local field count, which matches the five observed validation-error includes (flags 0 to
   * 4).
   */
  private FragmentReceiptDetailsEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[19]
        , (com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended) bindings[18]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[21]
        , (com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended) bindings[20]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[17]
        , (com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended) bindings[16]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[15]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended) bindings[22]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended) bindings[23]
        , (com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding) bindings[10]
        , (com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding) bindings[11]
        , (com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding) bindings[9]
        , (android.widget.ScrollView) bindings[14]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[24]
        , (com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding) bindings[12]
        , (com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding) bindings[13]
        );
    // Slots 2 to 8 have no entry in sViewsWithIds, so they are found through their binding tags.
    // The tags are cleared once the views are captured.
    this.logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink.setTag(null);
    this.logAMissedVisitReceiptEntryHelpLink.setTag(null);
    this.logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink.setTag(null);
    this.logAMissedVisitReceiptEntryPrivacyStatementLink.setTag(null);
    this.logAMissedVisitReceiptEntrySubmitButton.setTag(null);
    this.logAMissedVisitReceiptEntryVisitDateEditText.setTag(null);
    this.logAMissedVisitReceiptEntryVisitTimeEditText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Marks the root as belonging to this binding so that a later bind on the same root can find
    // it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs. 0x80 is the catch-all bit, and it lies in both masks used by
      // executeBindings (0xa0 and 0xc0), so a full invalidation rebinds both listener groups.
      mDirtyFlags = 0x80L;
    }
    // Included bindings keep their own dirty state, so each one has to be invalidated explicitly.
    restaurantNumberValidationError.invalidateAll();
    orderNumberValidationError.invalidateAll();
    orderTotalValidationError.invalidateAll();
    visitDateValidationError.invalidateAll();
    visitTimeValidationError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included error layout counts as pending for this binding too.
    if (restaurantNumberValidationError.hasPendingBindings()) {
      return true;
    }
    if (orderNumberValidationError.hasPendingBindings()) {
      return true;
    }
    if (orderTotalValidationError.hasPendingBindings()) {
      return true;
    }
    if (visitDateValidationError.hasPendingBindings()) {
      return true;
    }
    if (visitTimeValidationError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns false for a variable id that this layout does not declare, so callers can tell that
   * the value was ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 5 (0x20) falls inside mask 0xa0, so the next executeBindings re-applies the submit,
      // visit date and visit time listeners. It does not fall inside 0xc0, so the link listeners
      // stay as they are.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 6 (0x40) selects mask 0xc0 only, which covers the four link listeners.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * The included bindings receive the same owner, so any LiveData they observe follows the same
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    restaurantNumberValidationError.setLifecycleOwner(lifecycleOwner);
    orderNumberValidationError.setLifecycleOwner(lifecycleOwner);
    orderTotalValidationError.setLifecycleOwner(lifecycleOwner);
    visitDateValidationError.setLifecycleOwner(lifecycleOwner);
    visitTimeValidationError.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local fields 0 to 4 are the five included error bindings. Any other id is reported as
   * unhandled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      case 1 :
      case 2 :
      case 3 :
      case 4 :
        return onChangeValidationError(localFieldId, fieldId);
    }
    return false;
  }

  private boolean onChangeValidationError(int localFieldId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Shifting by the field id sets that include's bit. For example, localFieldId 3 gives 1L
        // << 3 = 0x8. These bits are not in either listener mask, so they only keep
        // hasPendingBindings true until the next executeBindings clears them.
        mDirtyFlags |= (1L << localFieldId);
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter that runs during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment fragment = mFragment;
    com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel viewModel = mViewModel;
    android.view.View.OnClickListener fragmentOnButtonClickHandlersAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelOnClickEventAndroidViewViewOnClickListener = null;

    // 0xa0 is bit 5 (fragment) plus bit 7 (full invalidation).
    if ((dirtyFlags & 0xa0L) != 0) {
      if (fragment != null) {
        // Reuses the cached listener when one exists. setValue returns null for a null fragment,
        // so the listener variable stays null and the views below have their click handling
        // removed.
        fragmentOnButtonClickHandlersAndroidViewViewOnClickListener = (((mFragmentOnButtonClickHandlersAndroidViewViewOnClickListener == null) ? (mFragmentOnButtonClickHandlersAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnButtonClickHandlersAndroidViewViewOnClickListener).setValue(fragment));
      }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      if (viewModel != null) {
        // Same pattern for the view model. A null view model leaves the listener null, which
        // clears the link listeners.
        viewModelOnClickEventAndroidViewViewOnClickListener = (((mViewModelOnClickEventAndroidViewViewOnClickListener == null) ? (mViewModelOnClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickEventAndroidViewViewOnClickListener).setValue(viewModel));
      }
    }
    // batch finished
    if ((dirtyFlags & 0xa0L) != 0) {
      // One listener serves three views, and each passes its clicked view to
      // onButtonClickHandlers.
      this.logAMissedVisitReceiptEntrySubmitButton.setOnClickListener(fragmentOnButtonClickHandlersAndroidViewViewOnClickListener);
      this.logAMissedVisitReceiptEntryVisitDateEditText.setOnClickListener(fragmentOnButtonClickHandlersAndroidViewViewOnClickListener);
      this.logAMissedVisitReceiptEntryVisitTimeEditText.setOnClickListener(fragmentOnButtonClickHandlersAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      // All four links share one listener, and each passes its view to the view model's
      // onClickEvent.
      this.logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink.setOnClickListener(viewModelOnClickEventAndroidViewViewOnClickListener);
      this.logAMissedVisitReceiptEntryHelpLink.setOnClickListener(viewModelOnClickEventAndroidViewViewOnClickListener);
      this.logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink.setOnClickListener(viewModelOnClickEventAndroidViewViewOnClickListener);
      this.logAMissedVisitReceiptEntryPrivacyStatementLink.setOnClickListener(viewModelOnClickEventAndroidViewViewOnClickListener);
    }
    // Runs any pending bindings of the included error layouts after this binding's own work.
    executeBindingsOn(restaurantNumberValidationError);
    executeBindingsOn(orderNumberValidationError);
    executeBindingsOn(orderTotalValidationError);
    executeBindingsOn(visitDateValidationError);
    executeBindingsOn(visitTimeValidationError);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The fragment that clicks are forwarded to. It is replaced on each rebind through setValue.
     */
    private com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment value;
    public OnClickListenerImpl setValue(com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment value) {
      this.value = value;
      // Returning null for a null value lets the caller pass the result straight to
      // setOnClickListener, which clears the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Assumes value is non-null. That holds while this instance is installed, because a null
      // value means setValue returned null and no listener was set.
      this.value.onButtonClickHandlers(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel value;
    public OnClickListenerImpl1 setValue(com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel value) {
      this.value = value;
      // Same null-to-null contract as OnClickListenerImpl.setValue.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the view model's onClickEvent.
      this.value.onClickEvent(arg0);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): restaurantNumberValidationError
  // flag 1 (0x2L): orderNumberValidationError
  // flag 2 (0x4L): orderTotalValidationError
  // flag 3 (0x8L): visitDateValidationError
  // flag 4 (0x10L): visitTimeValidationError
  // flag 5 (0x20L): fragment
  // flag 6 (0x40L): viewModel
  // flag 7 (0x80L): null
  // flag mapping end
  //end
}

/*
 * Concrete binding for the points module: it maps thirteen views (the root, the included skeleton
 * at slot 1 and eleven id-tagged views) into the parent's fields, tracks changes in a bit mask and
 * applies them in executeBindings. Setters store a variable, set its bit and request a rebind.
 * executeBindings snapshots and clears the mask under the lock, sets or clears the history link's
 * click listener, then runs the nested skeleton binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the skeleton, which keeps both bindings in step.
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

public class FragmentPointModuleBindingImpl extends FragmentPointModuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds one include: the skeleton layout, which lands at slot 1 of the
    // mapped array; the 13 matches the array size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"point_module_skeleton"},
        new int[] {1},
        new int[] {R.layout.point_module_skeleton});
    sViewsWithIds = new SparseIntArray();
    // Id-tagged views take slots 2 to 12, the same indexes the constructor below casts and passes
    // to the parent.
    sViewsWithIds.put(R.id.animatingBar, 2);
    sViewsWithIds.put(R.id.appNameHeading, 3);
    sViewsWithIds.put(R.id.backgroundImage, 4);
    sViewsWithIds.put(R.id.errorContainer, 5);
    sViewsWithIds.put(R.id.location_icon, 6);
    sViewsWithIds.put(R.id.loyaltyDashboardPointsExpiringText, 7);
    sViewsWithIds.put(R.id.loyaltyDashboardViewHistoryLink, 8);
    sViewsWithIds.put(R.id.moduleOverlay, 9);
    sViewsWithIds.put(R.id.pointsContainer, 10);
    sViewsWithIds.put(R.id.pointsExpiringCta, 11);
    sViewsWithIds.put(R.id.store_info, 12);
  }

  // views
  // listeners
  @Nullable
  private OnClickListenerImpl mClickHandlerOnHistoryClickAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPointModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPointModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field: the skeleton binding, handled as field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.ralnotra.loyalty.dashboard.ui.PointsProgressBar) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[8]
        , (com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[12]
        );
    // Marks the skeleton as nested in this binding, so its rebind requests go through this one.
    setContainedBinding(this.loyaltyOverlayText);
    this.pointsModuleLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No setter uses bit 0x20, but executeBindings tests the mask 0x22, so a full invalidation
      // rebuilds the history listener. Example: after invalidateAll the mask is 0x20, and 0x20 &
      // 0x22 = 0x20, which is nonzero.
      mDirtyFlags = 0x20L;
    }
    loyaltyOverlayText.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the skeleton counts as pending here, because executeBindings runs it.
    if (loyaltyOverlayText.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id not listed returns false and stores nothing, so a caller can tell whether this
    // binding accepts the variable.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler) variable);
    }
    else if (BR.moduleFragment == variableId) {
      setModuleFragment((com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment) variable);
    }
    else if (BR.noDataPointsString == variableId) {
      setNoDataPointsString((java.lang.String) variable);
    }
    else if (BR.pointModuleViewModel == variableId) {
      setPointModuleViewModel((com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // The bits are: skeleton 0x1, clickHandler 0x2, moduleFragment 0x4, noDataPointsString 0x8
      // and pointModuleViewModel 0x10; each setter ORs in its own bit so earlier unprocessed bits
      // survive.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  public void setModuleFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment moduleFragment) {
    this.mModuleFragment = moduleFragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.moduleFragment);
    super.requestRebind();
  }

  public void setNoDataPointsString(@Nullable java.lang.String noDataPointsString) {
    this.mNoDataPointsString = noDataPointsString;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.noDataPointsString);
    super.requestRebind();
  }

  public void setPointModuleViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel pointModuleViewModel) {
    this.mPointModuleViewModel = pointModuleViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.pointModuleViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the skeleton binding uses the same lifecycle owner as this one.
    loyaltyOverlayText.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the skeleton binding; any other id returns false and requests no rebind.
        return onChangeLoyaltyOverlayText((com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoyaltyOverlayText(com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBinding LoyaltyOverlayText, int fieldId) {
    // Only fieldId BR._all sets bit 0x1; other ids are ignored and return false, so no rebind
    // follows.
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
      // Copies and then clears the mask under the lock, so a setter that runs during the rebind
      // sets its bit in the fresh mask and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler clickHandler = mClickHandler;
    android.view.View.OnClickListener clickHandlerOnHistoryClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x22L) != 0) {
      // When clickHandler is null the listener stays null, and the link's listener is cleared
      // below.
      if (clickHandler != null) {
        // read clickHandler::onHistoryClick
        clickHandlerOnHistoryClickAndroidViewViewOnClickListener = (((mClickHandlerOnHistoryClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnHistoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnHistoryClickAndroidViewViewOnClickListener).setValue(clickHandler));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x22L) != 0) {
      // api target 1

      this.loyaltyDashboardViewHistoryLink.setOnClickListener(clickHandlerOnHistoryClickAndroidViewViewOnClickListener);
    }
    // Runs the skeleton binding's pending work after this binding's own views are set.
    executeBindingsOn(loyaltyOverlayText);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler value;
    public OnClickListenerImpl setValue(com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the caller pass the result straight to
      // setOnClickListener to clear the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the handler; executeBindings calls setValue only with a
      // non-null handler.
      this.value.onHistoryClick(arg0);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): loyaltyOverlayText
  // flag 1 (0x2L): clickHandler
  // flag 2 (0x3L): moduleFragment
  // flag 3 (0x4L): noDataPointsString
  // flag 4 (0x5L): pointModuleViewModel
  // flag 5 (0x6L): null
  // flag mapping end
  //end
}

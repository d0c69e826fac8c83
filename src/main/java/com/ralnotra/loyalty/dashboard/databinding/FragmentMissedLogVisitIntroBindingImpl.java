/*
 * Concrete binding for the log-a-missed-visit intro screen. It maps the layout's views, keeps the
 * FAQ section as an included binding, and wires three clickable texts to the view model. setVm
 * sets a dirty bit and requests a rebind. executeBindings then gets three listener objects,
 * creating each one only once, points them at the current model and attaches them. Each listener
 * reads the model only when clicked. No local field is observed, so this binding's own views
 * change only after setVm or invalidateAll.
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
import com.ralnotra.loyalty.dashboard.viewmodel.LogMissedVisitViewModel;

public class FragmentMissedLogVisitIntroBindingImpl extends FragmentMissedLogVisitIntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots. Slot 0 is the root, 1 to 3 are the terms link, bottom button and receipt-details
    // button, 4 is the FAQ include, 5 to 7 are id-only views, and 8 is the inner layout that holds
    // the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The steps and questions sit in the scrolled part (binding_8), not under the root.
    sIncludes.setIncludes(8,
        new String[] {"missed_log_visit_faq_section"},
        new int[] {4},
        new int[] {R.layout.missed_log_visit_faq_section});
    // The image, title and subtitle need slots only so the parent's fields can refer to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logAMissedVisitIntroScreenImage, 5);
    sViewsWithIds.put(R.id.logAMissedVisitIntroScreenTitle, 6);
    sViewsWithIds.put(R.id.logAMissedVisitIntroScreenSubTitle, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView8;
  // listeners
  @Nullable
  private OnClickListenerImpl mVmOnViewTermConditionClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mVmOnReceiptDetailsClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mVmOnBottomButtonClickAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Maps the inflated root into nine slots and passes them to the private constructor.
   */
  public FragmentMissedLogVisitIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMissedLogVisitIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because the model's click handlers are read directly and not observed.
    // Slots follow the parent constructor's parameter order, so slots 3, 4 and 2 come first.
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (com.ralnotra.loyalty.dashboard.databinding.MissedLogVisitFaqSectionBinding) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    // The tags used to find the bound views are cleared once those views are mapped.
    this.logAMissedVisitEnterReceiptDetailsButton.setTag(null);
    this.logAMissedVisitIntroScreenBottomButton.setTag(null);
    this.logAMissedVisitTncLink.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only invalidateAll sets 0x2, and mask 0x3 in executeBindings includes it, so a full
      // invalidation rewires all three listeners.
      mDirtyFlags = 0x2L;
    }
    logAMissedVisitFaqSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding also counts as pending while the FAQ section has work of its own.
    if (logAMissedVisitFaqSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only BR.vm is accepted; any other id returns false. A value that is not a
   * LogMissedVisitViewModel fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((LogMissedVisitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 falls in mask 0x3, so the next pass reattaches the listeners for the new model.
   */
  public void setVm(@Nullable LogMissedVisitViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    logAMissedVisitFaqSection.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Nothing is observed, so no field change can mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are taken and cleared under the lock, so a setVm during the pass is kept for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LogMissedVisitViewModel vm = mVm;
    android.view.View.OnClickListener vmOnViewTermConditionClick = null;
    android.view.View.OnClickListener vmOnReceiptDetailsClick = null;
    android.view.View.OnClickListener vmOnBottomButtonClick = null;

    // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is 1, so the listeners are refreshed.
    // A pass with no bits set goes straight to the FAQ section.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model no listener is fetched, so the three views below get null and stop
      // reacting to clicks.
      if (vm != null) {
        // The same listener instance is kept across models and only its stored model is swapped.
        // setValue returns the instance itself because the model here is non-null.
        vmOnViewTermConditionClick = (((mVmOnViewTermConditionClickAndroidViewViewOnClickListener == null) ? (mVmOnViewTermConditionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnViewTermConditionClickAndroidViewViewOnClickListener).setValue(vm));
        vmOnReceiptDetailsClick = (((mVmOnReceiptDetailsClickAndroidViewViewOnClickListener == null) ? (mVmOnReceiptDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnReceiptDetailsClickAndroidViewViewOnClickListener).setValue(vm));
        vmOnBottomButtonClick = (((mVmOnBottomButtonClickAndroidViewViewOnClickListener == null) ? (mVmOnBottomButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnBottomButtonClickAndroidViewViewOnClickListener).setValue(vm));
      }
      this.logAMissedVisitTncLink.setOnClickListener(vmOnViewTermConditionClick);
      this.logAMissedVisitEnterReceiptDetailsButton.setOnClickListener(vmOnReceiptDetailsClick);
      this.logAMissedVisitIntroScreenBottomButton.setOnClickListener(vmOnBottomButtonClick);
    }
    // The FAQ section is driven on every pass, whatever bits were set.
    executeBindingsOn(logAMissedVisitFaqSection);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private LogMissedVisitViewModel value;
    /**
     * Returns null for a null model, so in that case the binding attaches no listener at all.
     */
    public OnClickListenerImpl setValue(LogMissedVisitViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onViewTermConditionClick();
    }
  }
  /**
   * Receipt-details listener. Like the other two, it holds one model reference that each pass may
   * replace.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private LogMissedVisitViewModel value;
    public OnClickListenerImpl1 setValue(LogMissedVisitViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onReceiptDetailsClick();
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    private LogMissedVisitViewModel value;
    public OnClickListenerImpl2 setValue(LogMissedVisitViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The user type is read from the model at the moment of the click, not when the listener was
      // attached.
      this.value.onBottomButtonClick(this.value.getUserType());
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): vm
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

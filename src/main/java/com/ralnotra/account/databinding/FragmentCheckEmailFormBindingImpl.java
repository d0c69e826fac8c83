/*
 * Binds the check-email form to a CheckEmailViewModel. Setting the view model marks a dirty bit
 * and asks for a rebind, and executeBindings then wires the open-email view's click to the view
 * model's onOpenEmailClicked. Bit 0 marks a changed view model and bit 1 a full invalidation;
 * either one rewires the listener.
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
import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel;

public class FragmentCheckEmailFormBindingImpl extends FragmentCheckEmailFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the secondary text needs an id entry; slots 0 and 1, the root and openEmailApp, are
    // found by mapBindings without one, and their tags are cleared after the cast.
    sViewsWithIds.put(R.id.secondary_text, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mViewModelOnOpenEmailClickedAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCheckEmailFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, openEmailApp and the secondary text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCheckEmailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.openEmailApp.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 alone already matches the 0x3 mask in executeBindings, so a full invalidation
      // rewires the listener even when no view model was ever set.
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
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((CheckEmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CheckEmailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 records the new view model; requestRebind then schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckEmailViewModel viewModel = mViewModel;
    android.view.View.OnClickListener viewModelOnOpenEmailClicked = null;

    // A null view model leaves the listener null, so setOnClickListener clears any earlier click
    // handling.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // One listener object is reused across rebinds; setValue points it at the current view
        // model and returns it.
        viewModelOnOpenEmailClicked = (((mViewModelOnOpenEmailClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnOpenEmailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnOpenEmailClickedAndroidViewViewOnClickListener).setValue(viewModel));
      }
      this.openEmailApp.setOnClickListener(viewModelOnOpenEmailClicked);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private CheckEmailViewModel value;
    public OnClickListenerImpl setValue(CheckEmailViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onOpenEmailClicked();
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

/*
 * Two-way binds the email input to the RegistrationViewModel's mEmail LiveData and hosts one
 * included error-view binding. Setting the model sets bit 0x2, an mEmail change observed under
 * local id 0 sets 0x1, and invalidateAll sets 0x4. Any of these bits makes executeBindings refresh
 * the text. Typed text flows back through an inverse listener attached only on the
 * full-invalidation pass, and invalidation, pending checks, lifecycle owner and bind passes are
 * also forwarded to the included error view.
 */
package com.ralnotra.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ralnotra.account.BR;
import com.ralnotra.account.R;
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel;

public class FragmentRegistrationWizardStartBindingImpl extends FragmentRegistrationWizardStartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 9 slots: root 0, email input 1, the included error view 2, and id-mapped views 3 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"registration_error_view_signup"},
        new int[] {2},
        new int[] {R.layout.registration_error_view_signup});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_input_layout, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.next, 5);
    sViewsWithIds.put(R.id.secondary_text, 6);
    sViewsWithIds.put(R.id.privacy_link, 7);
    sViewsWithIds.put(R.id.title_text, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Copies the current email text into mEmail; a missing model or LiveData drops it. The write
   * comes back as flag 0x1, and setText skips equal text, so the loop ends there.
   */
  private androidx.databinding.InverseBindingListener emailInputRegistrationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse Binding Event Handler: registrationViewModel.mEmail.getValue()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInputRegistration);
      RegistrationViewModel registrationViewModel = FragmentRegistrationWizardStartBindingImpl.this.registrationViewModel;
      if (registrationViewModel != null) {
        MutableLiveData<String> liveData = registrationViewModel.mEmail;
        if (liveData != null) {
          liveData.setValue(callbackArg_0);
        }
      }
    }
  };

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegistrationWizardStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentRegistrationWizardStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field, the mEmail LiveData under local id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[1]
        , (com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emailInputRegistration.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the whole-binding bit: it refreshes the text and attaches the text watcher.
      mDirtyFlags = 0x4L;
    }
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending while the included error view has unbound changes.
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.registrationViewModel == variableId) {
      setRegistrationViewModel((RegistrationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRegistrationViewModel(@Nullable RegistrationViewModel RegistrationViewModel) {
    this.registrationViewModel = RegistrationViewModel;
    synchronized(this) {
      // Model bit 0x2; covered by the 0x7 mask, so a new model re-registers mEmail and resets the
      // text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.registrationViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding observes with the same lifecycle.
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRegistrationViewModelMEmail((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegistrationViewModelMEmail(MutableLiveData<String> mEmail, int fieldId) {
    // LiveData updates report BR._all; other field ids are ignored.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegistrationViewModel registrationViewModel = this.registrationViewModel;
    java.lang.String mEmailValue = null;

    // 0x7 covers all three bits (email 0x1, model 0x2, whole binding 0x4), so any pending change
    // refreshes the email text.
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> mEmail = null;
      if (registrationViewModel != null) {
        mEmail = registrationViewModel.mEmail;
      }
      // Re-registers under local id 0, or drops the observation when the model or LiveData is
      // null.
      updateLiveDataRegistration(0, mEmail);
      if (mEmail != null) {
        mEmailValue = mEmail.getValue();
      }
      // null from a missing model or value clears the field.
      TextViewBindingAdapter.setText(this.emailInputRegistration, mEmailValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.emailInputRegistration, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputRegistrationandroidTextAttrChanged);
    }
    executeBindingsOn(errorView);
  }
  // dirty flag mapping
  // flag 0 (0x1L): registrationViewModel.mEmail
  // flag 1 (0x2L): registrationViewModel
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

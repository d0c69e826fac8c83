/*
 * Two-way binds the first-name, last-name and zip-code inputs to the RegistrationViewModel's
 * mFirstName, mLastName and mZipCode LiveData, and hosts three included error-view bindings.
 * executeBindings registers each LiveData under local id 0, 1 or 2, so its changes come back
 * through onFieldChange as dirty bits 0x1, 0x2 or 0x4 and reset that input's text. In the other
 * direction, the three inverse listeners push typed text into the matching LiveData. Invalidation,
 * pending checks, lifecycle owner and each bind pass are all forwarded to the three included
 * bindings as well.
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

public class FragmentRegistrationWizardNameBindingImpl extends FragmentRegistrationWizardNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots in all: root 0, the three inputs 1 to 3, the three included error views 4 to 6, and
    // the id-mapped views 7 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // All three includes sit under the root (slot 0) and use the same error layout, placed in
    // slots 4, 5 and 6.
    sIncludes.setIncludes(0,
        new String[] {"registration_error_view_signup", "registration_error_view_signup", "registration_error_view_signup"},
        new int[] {4, 5, 6},
        new int[] {R.layout.registration_error_view_signup, R.layout.registration_error_view_signup, R.layout.registration_error_view_signup});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_name_input_layout, 7);
    sViewsWithIds.put(R.id.last_name_input_layout, 8);
    sViewsWithIds.put(R.id.zipcode_input_layout, 9);
    sViewsWithIds.put(R.id.next_name_fragment, 10);
    sViewsWithIds.put(R.id.privacy_link, 11);
    sViewsWithIds.put(R.id.title_text, 12);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Runs when the first-name text changes: copies the current text into mFirstName. A missing
   * model or LiveData drops the change. The write comes back as flag 0x1 and a rebind, but
   * TextViewBindingAdapter.setText leaves the view alone when the text is already equal, so the
   * round trip does not loop or move the cursor.
   */
  private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse Binding Event Handler: registrationViewModel.mFirstName.getValue()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
      // Reads the model at event time, so the listener keeps working after the model is replaced,
      // without being attached again.
      RegistrationViewModel registrationViewModel = FragmentRegistrationWizardNameBindingImpl.this.registrationViewModel;
      if (registrationViewModel != null) {
        MutableLiveData<String> liveData = registrationViewModel.mFirstName;
        if (liveData != null) {
          liveData.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Same round trip as the first-name listener, for mLastName and flag 0x2.
   */
  private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse Binding Event Handler: registrationViewModel.mLastName.getValue()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
      RegistrationViewModel registrationViewModel = FragmentRegistrationWizardNameBindingImpl.this.registrationViewModel;
      if (registrationViewModel != null) {
        MutableLiveData<String> liveData = registrationViewModel.mLastName;
        if (liveData != null) {
          liveData.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Same round trip as the first-name listener, for mZipCode and flag 0x4.
   */
  private androidx.databinding.InverseBindingListener zipcodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse Binding Event Handler: registrationViewModel.mZipCode.getValue()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(zipcodeInput);
      RegistrationViewModel registrationViewModel = FragmentRegistrationWizardNameBindingImpl.this.registrationViewModel;
      if (registrationViewModel != null) {
        MutableLiveData<String> liveData = registrationViewModel.mZipCode;
        if (liveData != null) {
          liveData.setValue(callbackArg_0);
        }
      }
    }
  };

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegistrationWizardNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentRegistrationWizardNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed fields, matching local ids 0 to 2 in onFieldChange; the view arguments follow the
    // parent's parameter order, not slot order (for example the zip-code input is slot 3 but is
    // passed eleventh).
    super(bindingComponent, root, 3
        , (com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding) bindings[4]
        , (com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding) bindings[5]
        , (com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.ralnotra.mcduikit.widget.McDEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstNameInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.zipcodeInput.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the whole-binding bit; with it set, all three text blocks and the text-watcher
      // block run on the next pass.
      mDirtyFlags = 0x10L;
    }
    // The included bindings keep their own flags, so each has to be invalidated on its own.
    registrationErrorFirst.invalidateAll();
    registrationErrorSecond.invalidateAll();
    registrationErrorThird.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The form counts as pending while any included error view still has work.
    if (registrationErrorFirst.hasPendingBindings()) {
      return true;
    }
    if (registrationErrorSecond.hasPendingBindings()) {
      return true;
    }
    if (registrationErrorThird.hasPendingBindings()) {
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
      // 0x8 is the model bit, which appears in all three masks in executeBindings, so a new model
      // refreshes every input and re-registers each LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.registrationViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so any LiveData they observe follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    registrationErrorFirst.setLifecycleOwner(lifecycleOwner);
    registrationErrorSecond.setLifecycleOwner(lifecycleOwner);
    registrationErrorThird.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration: 0 first name, 1 last name, 2
    // zip code.
    switch (localFieldId) {
      case 0 :
        return onChangeRegistrationViewModelMFirstName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeRegistrationViewModelMLastName((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeRegistrationViewModelMZipCode((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegistrationViewModelMFirstName(MutableLiveData<String> mFirstName, int fieldId) {
    // LiveData changes arrive with field id BR._all; any other id is ignored and reports no
    // change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRegistrationViewModelMLastName(MutableLiveData<String> mLastName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRegistrationViewModelMZipCode(MutableLiveData<String> mZipCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    java.lang.String mFirstNameValue = null;
    java.lang.String mLastNameValue = null;
    java.lang.String mZipCodeValue = null;

    // 0x19 is 0x1 first name, 0x8 model and 0x10 whole binding. For example, a typed last name
    // sets only 0x2, so this block is skipped and the first-name text is left untouched.
    if ((dirtyFlags & 0x19L) != 0) {
      MutableLiveData<String> mFirstName = null;
      if (registrationViewModel != null) {
        mFirstName = registrationViewModel.mFirstName;
      }
      // Registers mFirstName under local id 0, replacing any earlier LiveData there; passing null
      // when there is no model drops the old observation.
      updateLiveDataRegistration(0, mFirstName);
      if (mFirstName != null) {
        mFirstNameValue = mFirstName.getValue();
      }
      // With no model or no value this passes null, which clears the field.
      TextViewBindingAdapter.setText(this.firstNameInput, mFirstNameValue);
    }

    // 0x1a is 0x2 last name, 0x8 model and 0x10 whole binding.
    if ((dirtyFlags & 0x1aL) != 0) {
      MutableLiveData<String> mLastName = null;
      if (registrationViewModel != null) {
        mLastName = registrationViewModel.mLastName;
      }
      updateLiveDataRegistration(1, mLastName);
      if (mLastName != null) {
        mLastNameValue = mLastName.getValue();
      }
      TextViewBindingAdapter.setText(this.lastNameInput, mLastNameValue);
    }

    // 0x1c is 0x4 zip code, 0x8 model and 0x10 whole binding.
    if ((dirtyFlags & 0x1cL) != 0) {
      MutableLiveData<String> mZipCode = null;
      if (registrationViewModel != null) {
        mZipCode = registrationViewModel.mZipCode;
      }
      updateLiveDataRegistration(2, mZipCode);
      if (mZipCode != null) {
        mZipCodeValue = mZipCode.getValue();
      }
      TextViewBindingAdapter.setText(this.zipcodeInput, mZipCodeValue);
    }
    // Text watchers are attached only on a full invalidation such as the first pass; because the
    // listeners read the model at event time, a model change does not need them attached again.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.zipcodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zipcodeInputandroidTextAttrChanged);
    }
    // The included bindings run after this form's own views are set, within the same pass.
    executeBindingsOn(registrationErrorFirst);
    executeBindingsOn(registrationErrorSecond);
    executeBindingsOn(registrationErrorThird);
  }
  // dirty flag mapping
  // flag 0 (0x1L): registrationViewModel.mFirstName
  // flag 1 (0x2L): registrationViewModel.mLastName
  // flag 2 (0x4L): registrationViewModel.mZipCode
  // flag 3 (0x8L): registrationViewModel
  // flag 4 (0x10L): null
  // flag mapping end
  //end
}

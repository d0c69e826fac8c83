/*
 * Binds the address-entry screen's 18 id-bearing views plus its root, and turns two layout
 * variables, a view model and a click-handler object, into listeners on those views. The
 * constructor attaches three text watchers that forward edits of the street, suite and
 * business-name fields to whatever view model is set when each edit happens. It then calls
 * invalidateAll to schedule the first binding pass. setViewModel and setHandlers record dirty bits
 * under a lock and request a rebind. executeBindings takes and clears those bits and, when the
 * handlers bit or the full-rebind bit is present, rebuilds every click listener from the current
 * handlers.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.oneappdelivery.BR;
import com.ralnotra.oneappdelivery.R;
import com.ralnotra.oneappdelivery.fragment.FlexAddressEntryFragment;
import com.ralnotra.oneappdelivery.viewmodel.FlexAddressEntryViewModel;

public class FlexAddressEntryBindingImpl extends FlexAddressEntryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array handed to the private constructor. Slot 0 holds
    // the root, so the ids fill slots 1 to 18, which is why mapBindings is asked for 19 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address, 1);
    sViewsWithIds.put(R.id.addressBusinessCrossBtn, 2);
    sViewsWithIds.put(R.id.addressCrossBtn, 3);
    sViewsWithIds.put(R.id.addressErrorView, 4);
    sViewsWithIds.put(R.id.addressInputLayout, 5);
    sViewsWithIds.put(R.id.addressRecyclerView, 6);
    sViewsWithIds.put(R.id.addressSelectedRadioDesc, 7);
    sViewsWithIds.put(R.id.addressSuiteCrossBtn, 8);
    sViewsWithIds.put(R.id.addressSuiteText, 9);
    sViewsWithIds.put(R.id.addressTitleTextView, 10);
    sViewsWithIds.put(R.id.businessNameText, 11);
    sViewsWithIds.put(R.id.californiaPrivacyFull, 12);
    sViewsWithIds.put(R.id.flexAddressEntryCaliforniaPrivacyLink, 13);
    sViewsWithIds.put(R.id.flexAddressEntryContinueButton, 14);
    sViewsWithIds.put(R.id.flexAddressEntryHeading, 15);
    sViewsWithIds.put(R.id.flexAddressEntryHint, 16);
    sViewsWithIds.put(R.id.flexAddressEntryPrivacyLink, 17);
    sViewsWithIds.put(R.id.letterHidebyAddressListImage, 18);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FlexAddressEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 19-entry array using sViewsWithIds.
    // sIncludes is null, so no included layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FlexAddressEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order, slot 1 to slot 18. Passing 0
    // observable fields means onFieldChange is never asked to track anything.
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[12]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[13]
        , (android.widget.Button) bindings[14]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[15]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[16]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners: android:onTextChanged of the three fields goes to the view model bound at the time
    this.address.addTextChangedListener(new FieldWatcher(0));
    this.addressSuiteText.addTextChangedListener(new FieldWatcher(1));
    this.businessNameText.addTextChangedListener(new FieldWatcher(2));
    // Sets the full-rebind bit so the first pass wires the click listeners. With no handlers set
    // yet, they are wired to null.
    invalidateAll();
  }

  /** android:onTextChanged="@{viewModel::onTextChanged}" (street), onAppSuiteTextChanged, onBusinessTextChanged. */
  private final class FieldWatcher implements TextWatcher {
    /**
     * Any value other than 0 or 1 is treated as the business-name field.
     */
    private final int field;

    FieldWatcher(int field) {
      this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The view model is read at each edit, not captured when the watcher is attached. A later
      // setViewModel therefore takes effect on the next keystroke without re-adding watchers.
      // Edits made while no view model is set are dropped.
      FlexAddressEntryViewModel viewModel = mViewModel;
      if (viewModel == null) {
        return;
      }
      if (field == 0) {
        viewModel.onTextChanged(s, start, before, count);
      } else if (field == 1) {
        viewModel.onAppSuiteTextChanged(s, start, before, count);
      } else {
        viewModel.onBusinessTextChanged(s, start, before, count);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any pending bits with 0x4. 0x4 alone passes the 0x6
      // test in executeBindings, so a full rebind still rebuilds the listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id this layout does not declare, so callers can tell that the variable
    // was not accepted.
    if (BR.viewModel == variableId) {
      setViewModel((FlexAddressEntryViewModel) variable);
    }
    else if (BR.handlers == variableId) {
      setHandlers((FlexAddressEntryFragment.AddressEntryClickHandlers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FlexAddressEntryViewModel viewModel) {
    // Only bit 0x1 is set, and executeBindings checks mask 0x6, so this alone rebuilds no
    // listener. The new view model reaches the text watchers because they read mViewModel on every
    // edit.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setHandlers(@Nullable FlexAddressEntryFragment.AddressEntryClickHandlers handlers) {
    // Bit 0x2 makes the next pass replace every click listener with ones built from this object,
    // or clear them if it is null.
    this.mHandlers = handlers;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handlers);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because the binding registers no observable fields, so every call
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock. A setter that runs while the
      // views are being updated then marks a later pass instead of having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FlexAddressEntryFragment.AddressEntryClickHandlers handlers = mHandlers;
    // 0x6 is the handlers bit (0x2) or the full-rebind bit (0x4). For example, after only
    // setViewModel the flags are 0x1, 0x1 & 0x6 is 0, and the block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      // A single listener is shared by the three clear buttons. Each click passes the clicked view
      // to onCrossClick, so the handler can tell the buttons apart. With null handlers, all five
      // targets get a null listener.
      View.OnClickListener cross = handlers == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handlers.onCrossClick(callbackArg_0);
        }
      };
      this.addressCrossBtn.setOnClickListener(cross);
      this.addressSuiteCrossBtn.setOnClickListener(cross);
      this.addressBusinessCrossBtn.setOnClickListener(cross);
      this.flexAddressEntryContinueButton.setOnClickListener(handlers == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handlers.onContinueClick(callbackArg_0);
        }
      });
      // The root's listener calls onLayoutClick without the clicked view.
      this.getRoot().setOnClickListener(handlers == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handlers.onLayoutClick();
        }
      });
      this.flexAddressEntryPrivacyLink.setOnClickListener(handlers == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handlers.onPrivacyLinkClick();
        }
      });
      this.flexAddressEntryCaliforniaPrivacyLink.setOnClickListener(handlers == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handlers.onCaliforniaPrivacyLinkClick();
        }
      });
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): handlers
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

/*
 * Wires the six clickable views of the consent layout to whichever click handler is currently set.
 * The constructor maps the inflated tree into nine slots, passes the named views up, builds six
 * listeners tagged 1 to 6 and schedules a first binding pass. That pass, driven by flag 0x2,
 * attaches the listeners. Every click then returns through _internalCallbackOnClick, which reads
 * the current handler and calls the method matching the source id, so replacing the handler never
 * requires re-attaching the listeners.
 */
package com.ralnotra.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.order.BR;
import com.ralnotra.order.R;
import com.ralnotra.order.activity.DataConsentActivity;
import com.ralnotra.order.generated.callback.OnClickListener;

public class ActivityDataConsentBindingImpl extends ActivityDataConsentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists the views found by id rather than by binding tag, each with its slot in the bindings
   * array. Slots 0 to 6 belong to the tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_data_consent_heading, 7);
    sViewsWithIds.put(R.id.separator, 8);
  }

  /**
   * The image in slot 1, which has no public field. Its click arrives as source 1 and calls the
   * handler's onClose.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;

  /**
   * Source ids: 1 is the slot-1 image, 2 is tvTermCondition, 3 is tvPrivacyPolicy, 4 is
   * tvUberPrivacyNotice, 5 is deny and 6 is allow.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDataConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, 0 to 8, covering the seven tagged views and the two looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityDataConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of 0, so no observable object is registered for change reports.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Button) bindings[5]
        , (android.view.View) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.allow.setTag(null);
    this.dataConsentLayout.setTag(null);
    this.deny.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvPrivacyPolicy.setTag(null);
    this.tvTermCondition.setTag(null);
    this.tvUberPrivacyNotice.setTag(null);
    // Attaches this binding to the root, so a later bind of the same view returns this instance.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    mCallback6 = new OnClickListener(this, 6);
    // Sets flag 0x2 and requests the first pass, which is the only kind of pass that attaches
    // listeners. The six listeners therefore have to exist before this call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones start value with only the full-rebind
      // flag.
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
    if (BR.clickHandler == variableId) {
      setClickHandler((DataConsentActivity.DataConsentClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets only flag 0x1, which executeBindings never tests, so the rebind it requests attaches
   * nothing. The new handler still takes effect because clicks read mClickHandler when they
   * happen. For example, after setClickHandler(h), a tap on allow arrives as source 6 and calls
   * h.onAllow().
   */
  public void setClickHandler(@Nullable DataConsentActivity.DataConsentClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report is declined.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. Any flags set while bindings run are then kept
    // for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.allow.setOnClickListener(mCallback6);
      this.deny.setOnClickListener(mCallback5);
      this.mboundView1.setOnClickListener(mCallback1);
      this.tvPrivacyPolicy.setOnClickListener(mCallback3);
      this.tvTermCondition.setOnClickListener(mCallback2);
      this.tvUberPrivacyNotice.setOnClickListener(mCallback4);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the handler once into a local, so the null check and the call see the same handler.
    // With no handler set, a click does nothing, and an unknown source id is ignored.
    DataConsentActivity.DataConsentClickHandler clickHandler = mClickHandler;
    if (clickHandler == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        clickHandler.onClose();
        break;
      }
      case 2: {
        clickHandler.onTnC();
        break;
      }
      case 3: {
        clickHandler.onPolicy();
        break;
      }
      case 4: {
        clickHandler.onUberPolicyNotice();
        break;
      }
      case 5: {
        clickHandler.onDeny();
        break;
      }
      case 6: {
        clickHandler.onAllow();
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}

/*
 * Ties the coach mark layout to LinkPaymentOnBoardingFragment.ButtonClickHandlers by giving five
 * views one shared click listener that forwards to onButtonClick. mDirtyFlags holds 0x1 when the
 * handlers change and 0x2 for a full invalidation. setHandlers and invalidateAll set bits and
 * request a rebind, then executeBindings takes and clears them and sets the listeners. A single
 * OnClickListenerImpl is created on first use and reused, with its target swapped on each pass.
 */
package com.ralnotra.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.payments.BR;
import com.ralnotra.payments.R;
import com.ralnotra.payments.ui.fragment.LinkPaymentOnBoardingFragment;

public class FragmentLinkPaymentOnBoardingBindingImpl extends FragmentLinkPaymentOnBoardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ten views have no binding expression, so they are found by id in slots 6 to 15. Slots
    // 0 to 5 are the tagged root, close button, two links and two bottom buttons.
    sViewsWithIds.put(R.id.lpCoachmarkImage, 6);
    sViewsWithIds.put(R.id.lpCoachmarkLPOffImage, 7);
    sViewsWithIds.put(R.id.lpCoachmarkLPOffTitle, 8);
    sViewsWithIds.put(R.id.lpCoachmarkLPOffSubtitle, 9);
    sViewsWithIds.put(R.id.lpCoachmarkContentBackground, 10);
    sViewsWithIds.put(R.id.lpCoachmarkContentLayout, 11);
    sViewsWithIds.put(R.id.lpCoachmarkTextLayout, 12);
    sViewsWithIds.put(R.id.lpCoachmarkTitle, 13);
    sViewsWithIds.put(R.id.lpCoachmarkSubtitle, 14);
    sViewsWithIds.put(R.id.lpCoachmarkPrivacyLinksLayout, 15);
  }

  // views
  // variables
  // values
  // listeners
  private OnClickListenerImpl mHandlersOnButtonClickAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLinkPaymentOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the six tagged views plus the ten found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentLinkPaymentOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[13]
        );
    // The six tagged views lose their binding tags once they are mapped.
    this.lpCoachmarkCaliforniaPrivacyNoticeLink.setTag(null);
    this.lpCoachmarkCloseButton.setTag(null);
    this.lpCoachmarkLeftBottomButton.setTag(null);
    this.lpCoachmarkPrivacyStatementLink.setTag(null);
    this.lpCoachmarkRightBottomButton.setTag(null);
    this.lpCoachmarkRootLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone is enough, because executeBindings acts on any bit within 0x3.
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
    // BR.handlers is the only variable here. Any other id returns false, meaning this binding does
    // not hold it.
    if (BR.handlers == variableId) {
      setHandlers((LinkPaymentOnBoardingFragment.ButtonClickHandlers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandlers(@Nullable LinkPaymentOnBoardingFragment.ButtonClickHandlers handlers) {
    this.mHandlers = handlers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handlers);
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
      // The flags are taken and cleared in one locked step, so a setHandlers call made during the
      // pass stays pending for the next one.
      mDirtyFlags = 0;
    }
    LinkPaymentOnBoardingFragment.ButtonClickHandlers handlers = mHandlers;
    android.view.View.OnClickListener handlersOnButtonClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With null handlers the listener stays null, and the pass below clears the click listener
      // on all five views. Otherwise the cached OnClickListenerImpl is reused with the new
      // handlers as its target.
      if (handlers != null) {
        // handlers::onButtonClick
        handlersOnButtonClickAndroidViewViewOnClickListener = (((mHandlersOnButtonClickAndroidViewViewOnClickListener == null)
            ? (mHandlersOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnButtonClickAndroidViewViewOnClickListener).setValue(handlers));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Each of the five views gets the same listener. Which view was clicked reaches
      // onButtonClick as its argument.
      this.lpCoachmarkCaliforniaPrivacyNoticeLink.setOnClickListener(handlersOnButtonClickAndroidViewViewOnClickListener);
      this.lpCoachmarkCloseButton.setOnClickListener(handlersOnButtonClickAndroidViewViewOnClickListener);
      this.lpCoachmarkLeftBottomButton.setOnClickListener(handlersOnButtonClickAndroidViewViewOnClickListener);
      this.lpCoachmarkPrivacyStatementLink.setOnClickListener(handlersOnButtonClickAndroidViewViewOnClickListener);
      this.lpCoachmarkRightBottomButton.setOnClickListener(handlersOnButtonClickAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * The handlers that clicks are forwarded to. Each non-null binding pass replaces them.
     */
    private LinkPaymentOnBoardingFragment.ButtonClickHandlers value;

    public OnClickListenerImpl setValue(LinkPaymentOnBoardingFragment.ButtonClickHandlers value) {
      this.value = value;
      // Returns null for null handlers, so the binding sets no listener instead of one that has
      // nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on unchanged.
      this.value.onButtonClick(arg0);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): handlers
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

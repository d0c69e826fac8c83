/*
 * Builds the splash interrupter's binding from the layout's views and keeps the agree and not-now
 * buttons' listeners in step with the click handlers. The constructor maps the views by id, hands
 * them to the parent, tags the root and schedules a full refresh. setClickHandlers sets one dirty
 * bit and asks for a rebind, and executeBindings later takes the bits under the same lock and
 * updates the listeners.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.fragment.LoyaltySplashInterrupterFragment;

public class FragmentLoyaltySplashInterrupterBindingImpl extends FragmentLoyaltySplashInterrupterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids map to slots 1 to 15, the same indexes the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.centerGuide, 2);
        sViewsWithIds.put(R.id.contentImage, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterIntroTitle, 6);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterTitle, 7);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterSubTitle, 8);
        sViewsWithIds.put(R.id.tvParagraph, 9);
        sViewsWithIds.put(R.id.tvInnterrupterDescription, 10);
        sViewsWithIds.put(R.id.ccpaContainer, 11);
        sViewsWithIds.put(R.id.bottomGroup, 12);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterTvPunchAway, 13);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterBtnAgree, 14);
        sViewsWithIds.put(R.id.loyaltySplashInterrupterBtnNotNow, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoyaltySplashInterrupterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 views with ids; sIncludes is null because the layout
        // includes no other binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltySplashInterrupterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[6]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[7]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[8]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[9]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[13]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[14]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[15]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then stores this binding on the
        // root view so DataBindingUtil can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets the buttons' listeners even if no
        // handler is ever set (to null in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with only the refresh bit, so the first pass
            // sees 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; the handlers can only be set through setClickHandlers.
        return false;
    }

    @Override
    public void setClickHandlers(@Nullable LoyaltySplashInterrupterFragment.SplashInterrupterClickHandlers clickHandlers) {
        this.mClickHandlers = clickHandlers;
        synchronized (this) {
            // OR keeps a pending refresh bit: if this runs right after construction, the flags are
            // 0x3 and one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means that a setter running during this
            // pass sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        final LoyaltySplashInterrupterFragment.SplashInterrupterClickHandlers clickHandlers = mClickHandlers;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with flags 0x1 after setClickHandlers(h), 0x1 & 0x3 is nonzero, so both
            // buttons call h.onButtonClick with the clicked view; after setClickHandlers(null),
            // both listeners are removed.
            View.OnClickListener listener = clickHandlers == null ? null : clickHandlers::onButtonClick;
            this.loyaltySplashInterrupterBtnAgree.setOnClickListener(listener);
            this.loyaltySplashInterrupterBtnNotNow.setOnClickListener(listener);
        }
    }
    // flag 0 (0x1L): clickHandlers
    // flag 1 (0x2L): null
}

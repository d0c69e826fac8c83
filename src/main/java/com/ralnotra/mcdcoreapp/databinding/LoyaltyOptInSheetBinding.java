/*
 * Declares typed fields for the views of the loyalty_opt_in_sheet layout and holds its one
 * variable, the click handler. The constructor only stores views that a subclass has already
 * found, in a fixed order. The subclass implements setClickHandler and attaches the handler to the
 * buttons. Callers get an instance through inflate or bind, which both go through DataBindingUtil
 * with this layout.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet;
import com.ralnotra.mcduikit.widget.McDAppCompatTextView;

/**
 * Data-binding class for the loyalty opt-in half sheet (layout loyalty_opt_in_sheet): its views,
 * and the click handler that the sheet's buttons call.
 */
public abstract class LoyaltyOptInSheetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final McDAppCompatTextView dismissButton;
    @NonNull
    public final McDAppCompatTextView loyaltyOptInHalfSheetHeaderText;
    @NonNull
    public final McDAppCompatTextView loyaltyOptInHalfSheetSubHeaderText;
    @NonNull
    public final ScrollView descriptionScrollView;
    @NonNull
    public final McDAppCompatTextView loyaltyOptInHalfSheetDescriptionText;
    /**
     * nonCcpaContent and ccpaContent are typed as plain View, so only View members are available
     * on them without a cast.
     */
    @NonNull
    public final View nonCcpaContent;
    @NonNull
    public final View ccpaContent;
    @NonNull
    public final McDAppCompatTextView halfsheetJoinNow;
    @NonNull
    public final McDAppCompatTextView loyaltyOptInScreenHalfsheetDoNotAgreeButton;

    /** The only binding variable: the handler of the sheet's buttons. */
    @Nullable
    protected LoyaltyOptInSheet.LoyaltyOptInClickHandler mClickHandler;

    /**
     * Arguments map to fields by position, and several text view arguments share a type, so a
     * swapped order would still compile and bind the wrong view.
     */
    protected LoyaltyOptInSheetBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton,
                                       McDAppCompatTextView dismissButton, McDAppCompatTextView headerText,
                                       McDAppCompatTextView subHeaderText, ScrollView descriptionScrollView,
                                       McDAppCompatTextView descriptionText, View nonCcpaContent, View ccpaContent,
                                       McDAppCompatTextView joinNow, McDAppCompatTextView doNotAgreeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.dismissButton = dismissButton;
        this.loyaltyOptInHalfSheetHeaderText = headerText;
        this.loyaltyOptInHalfSheetSubHeaderText = subHeaderText;
        this.descriptionScrollView = descriptionScrollView;
        this.loyaltyOptInHalfSheetDescriptionText = descriptionText;
        this.nonCcpaContent = nonCcpaContent;
        this.ccpaContent = ccpaContent;
        this.halfsheetJoinNow = joinNow;
        this.loyaltyOptInScreenHalfsheetDoNotAgreeButton = doNotAgreeButton;
    }

    /**
     * The subclass stores the handler and requests a rebind, so the buttons' listeners follow it.
     */
    public abstract void setClickHandler(@Nullable LoyaltyOptInSheet.LoyaltyOptInClickHandler clickHandler);

    @Nullable
    public LoyaltyOptInSheet.LoyaltyOptInClickHandler getClickHandler() {
        // Null until setClickHandler is first called.
        return mClickHandler;
    }

    @NonNull
    public static LoyaltyOptInSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters and the caller adds
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_opt_in_sheet, root, attachToRoot);
    }

    @NonNull
    public static LoyaltyOptInSheetBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of loyalty_opt_in_sheet; a binding already on it
        // is returned instead of a new one.
        return (LoyaltyOptInSheetBinding) DataBindingUtil.bind(view);
    }
}

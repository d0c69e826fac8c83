/*
 * Declares typed fields for the views of the fragment_loyalty_splash_interrupter layout and holds
 * its one variable, the click handlers. The constructor only stores views that a subclass has
 * already looked up, in a fixed order. The subclass also implements setClickHandlers and attaches
 * the handlers to the buttons. Callers get an instance through inflate or bind, which both go
 * through DataBindingUtil with this layout and return the binding the library creates for it.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.fragment.LoyaltySplashInterrupterFragment;
import com.ralnotra.mcduikit.widget.McDAppCompatTextView;

/**
 * Data-binding class for the loyalty splash interrupter (layout fragment_loyalty_splash_interrupter):
 * its views, and the click handlers that its two buttons call.
 */
public abstract class FragmentLoyaltySplashInterrupterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final Guideline centerGuide;
    @NonNull
    public final LottieAnimationView contentImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterIntroTitle;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterTitle;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterSubTitle;
    @NonNull
    public final McDAppCompatTextView tvParagraph;
    @NonNull
    public final McDAppCompatTextView tvInnterrupterDescription;
    @NonNull
    public final LinearLayout ccpaContainer;
    @NonNull
    public final LinearLayout bottomGroup;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterTvPunchAway;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterBtnAgree;
    @NonNull
    public final McDAppCompatTextView loyaltySplashInterrupterBtnNotNow;

    /** The only binding variable: the handlers of the two buttons. */
    @Nullable
    protected LoyaltySplashInterrupterFragment.SplashInterrupterClickHandlers mClickHandlers;

    /**
     * Each view argument goes into the field at the same position, and several arguments share a
     * type, so swapping two of them would still compile and bind the wrong view.
     */
    protected FragmentLoyaltySplashInterrupterBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView headerImage, Guideline centerGuide, LottieAnimationView contentImage, ScrollView scrollView,
            LinearLayout titleView, McDAppCompatTextView introTitle, McDAppCompatTextView title,
            McDAppCompatTextView subTitle, McDAppCompatTextView tvParagraph, McDAppCompatTextView tvDescription,
            LinearLayout ccpaContainer, LinearLayout bottomGroup, McDAppCompatTextView punchAway,
            McDAppCompatTextView btnAgree, McDAppCompatTextView btnNotNow) {
        // ViewDataBinding keeps the component and the root view; localFieldCount is the number of
        // observable fields it tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.centerGuide = centerGuide;
        this.contentImage = contentImage;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.loyaltySplashInterrupterIntroTitle = introTitle;
        this.loyaltySplashInterrupterTitle = title;
        this.loyaltySplashInterrupterSubTitle = subTitle;
        this.tvParagraph = tvParagraph;
        this.tvInnterrupterDescription = tvDescription;
        this.ccpaContainer = ccpaContainer;
        this.bottomGroup = bottomGroup;
        this.loyaltySplashInterrupterTvPunchAway = punchAway;
        this.loyaltySplashInterrupterBtnAgree = btnAgree;
        this.loyaltySplashInterrupterBtnNotNow = btnNotNow;
    }

    /**
     * Implemented by the subclass, which stores the handlers and requests a rebind so the buttons'
     * listeners follow the new value.
     */
    public abstract void setClickHandlers(@Nullable LoyaltySplashInterrupterFragment.SplashInterrupterClickHandlers clickHandlers);

    @Nullable
    public LoyaltySplashInterrupterFragment.SplashInterrupterClickHandlers getClickHandlers() {
        // The last value passed to setClickHandlers; null until the first call.
        return mClickHandlers;
    }

    @NonNull
    public static FragmentLoyaltySplashInterrupterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                  boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters and the caller adds
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_splash_interrupter, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoyaltySplashInterrupterBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of this layout; DataBindingUtil returns a binding
        // already attached to the view instead of making a second one.
        return (FragmentLoyaltySplashInterrupterBinding) DataBindingUtil.bind(view);
    }
}

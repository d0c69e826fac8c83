/*
 * Abstract data-binding base for the data-sharing consent screen. It exposes twelve views and one
 * bindable click handler, which the concrete subclass wires to the buttons and links during its
 * binding pass. All twelve view references are final and are filled by the subclass, positionally,
 * from its lookup array. getClickHandler returns whatever setClickHandler last stored, or null
 * before the first call. A close control on the same layout is kept only by the subclass and is
 * not exposed here.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.oneappdelivery.activity.FlexDataConsentActivity;

/**
 * Binding of the delivery partner's data-sharing consent screen (flex_activity_data_consent).
 */
public abstract class FlexActivityDataConsentBinding extends ViewDataBinding {

    /**
     * Filled from slot 0 of the subclass's lookup array, which is the layout's root view cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout dataConsentLayout;
    /**
     * These views are exposed for the owning screen to adjust directly; the shown binding pass
     * only attaches click listeners.
     */
    @NonNull
    public final ImageView dspLogo;
    @NonNull
    public final McDTextView flexDataConsentControllerHeading;
    @NonNull
    public final LinearLayout ntuUserView;
    @NonNull
    public final LinearLayout existingUserView;
    @NonNull
    public final McDTextView flexDataConsentControllerAgreementText;
    @NonNull
    public final McDTextView flexDataConsentControllerTermConditionLink;
    @NonNull
    public final View separatorView;
    @NonNull
    public final McDTextView flexDataConsentControllerPrivacyPolicyLink;
    @NonNull
    public final McDTextView flexDataConsentControllerUberPrivacyLink;
    @NonNull
    public final McDTextView flexDataConsentControllerDenyButton;
    @NonNull
    public final McDTextView flexDataConsentControllerAllowButton;

    /**
     * Protected so the subclass setter writes it. Null means the subclass clears all click
     * listeners on its next pass.
     */
    @Bindable
    protected FlexDataConsentActivity.FlexDataConsentClickHandler mClickHandler;

    /**
     * The twelve views must come in this parameter order; the subclass passes slots 0–11 to them
     * in sequence.
     */
    protected FlexActivityDataConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout dataConsentLayout, ImageView dspLogo, McDTextView flexDataConsentControllerHeading,
            LinearLayout ntuUserView, LinearLayout existingUserView, McDTextView flexDataConsentControllerAgreementText,
            McDTextView flexDataConsentControllerTermConditionLink, View separatorView,
            McDTextView flexDataConsentControllerPrivacyPolicyLink, McDTextView flexDataConsentControllerUberPrivacyLink,
            McDTextView flexDataConsentControllerDenyButton, McDTextView flexDataConsentControllerAllowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataConsentLayout = dataConsentLayout;
        this.dspLogo = dspLogo;
        this.flexDataConsentControllerHeading = flexDataConsentControllerHeading;
        this.ntuUserView = ntuUserView;
        this.existingUserView = existingUserView;
        this.flexDataConsentControllerAgreementText = flexDataConsentControllerAgreementText;
        this.flexDataConsentControllerTermConditionLink = flexDataConsentControllerTermConditionLink;
        this.separatorView = separatorView;
        this.flexDataConsentControllerPrivacyPolicyLink = flexDataConsentControllerPrivacyPolicyLink;
        this.flexDataConsentControllerUberPrivacyLink = flexDataConsentControllerUberPrivacyLink;
        this.flexDataConsentControllerDenyButton = flexDataConsentControllerDenyButton;
        this.flexDataConsentControllerAllowButton = flexDataConsentControllerAllowButton;
    }

    /**
     * The implementation records the handler, raises its dirty bit and requests a rebind, so
     * listeners change only on the next pass.
     */
    public abstract void setClickHandler(@Nullable FlexDataConsentActivity.FlexDataConsentClickHandler clickHandler);

    @Nullable
    public FlexDataConsentActivity.FlexDataConsentClickHandler getClickHandler() {
        return mClickHandler;
    }
}

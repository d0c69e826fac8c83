/*
 * Declares the views and the click-handler variable of the consent-deny dialog layout; a concrete
 * subclass maps the views and wires the clicks. inflate goes through DataBindingUtil with the
 * layout resource, which returns the binding class registered for that layout.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.oneappdelivery.R;

/**
 * Abstract binding for flex_consent_try_dialog: the description, the close, switch-to-pickup and try-again buttons bound to the click handler.
 */
public abstract class FlexConsentTryDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout consentDenyLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flexDataConsentDenyCrossButton;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView flexDataConsentDenyDescription;
    @NonNull
    public final android.widget.Button flexDataConsentDenySwitchToPickupButton;
    @NonNull
    public final android.widget.Button flexDataConsentDenyTryAgainButton;

    /**
     * Holds the handler last passed to setHandler, which is marked bindable. getHandler returns
     * null until a handler is set.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.util.FlexConsentTryDialog.FlexTryClickHandler mHandler;

    /**
     * The subclass passes the views in this order after resolving them from the layout.
     * localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FlexConsentTryDialogBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout consentDenyLayout, androidx.appcompat.widget.AppCompatImageView flexDataConsentDenyCrossButton, com.ralnotra.mcduikit.widget.McDTextView flexDataConsentDenyDescription, android.widget.Button flexDataConsentDenySwitchToPickupButton, android.widget.Button flexDataConsentDenyTryAgainButton) {
        super(bindingComponent, root, localFieldCount);
        this.consentDenyLayout = consentDenyLayout;
        this.flexDataConsentDenyCrossButton = flexDataConsentDenyCrossButton;
        this.flexDataConsentDenyDescription = flexDataConsentDenyDescription;
        this.flexDataConsentDenySwitchToPickupButton = flexDataConsentDenySwitchToPickupButton;
        this.flexDataConsentDenyTryAgainButton = flexDataConsentDenyTryAgainButton;
    }

    /**
     * The subclass stores the handler, marks it dirty and requests a rebind, so click listeners
     * are rebuilt on the next pass.
     */
    public abstract void setHandler(@Nullable com.ralnotra.oneappdelivery.util.FlexConsentTryDialog.FlexTryClickHandler handler);

    @Nullable
    public com.ralnotra.oneappdelivery.util.FlexConsentTryDialog.FlexTryClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FlexConsentTryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false gives a detached view tree. Passing true adds the
        // inflated layout to the supplied parent.
        return DataBindingUtil.inflate(inflater, R.layout.flex_consent_try_dialog, root, attachToRoot);
    }
}

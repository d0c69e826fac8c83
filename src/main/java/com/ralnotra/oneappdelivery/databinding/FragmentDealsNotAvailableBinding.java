/*
 * Declares the views and the handler variable of the deals-not-available binding, leaving
 * setClickHandler to the subclass that tracks dirty bits; inflate resolves the layout through
 * DataBindingUtil, which picks the concrete binding for it.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.oneappdelivery.R;
import com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment;

/**
 * Abstract binding for fragment_deals_not_available: the title the fragment may retitle and the
 * continue button bound to the click handler.
 */
public abstract class FragmentDealsNotAvailableBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewTitle;
    @NonNull
    public final Button dealsNotAvailableContinueButton;

    @Bindable
    protected DealsNotAvailableFragment.SwitchToPickupClickHandler mClickHandler;

    /**
     * The views are final and assigned once here from the subclass's id lookup, in this parameter
     * order.
     */
    protected FragmentDealsNotAvailableBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textviewTitle, Button dealsNotAvailableContinueButton) {
        super(bindingComponent, root, localFieldCount);
        this.textviewTitle = textviewTitle;
        this.dealsNotAvailableContinueButton = dealsNotAvailableContinueButton;
    }

    /**
     * The subclass must store the handler and schedule a rebind; only that pass gives the button
     * its listener.
     */
    public abstract void setClickHandler(@Nullable DealsNotAvailableFragment.SwitchToPickupClickHandler clickHandler);

    /**
     * Returns the last handler set, or null before any call or after null was set.
     */
    @Nullable
    public DealsNotAvailableFragment.SwitchToPickupClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * root and attachToRoot follow LayoutInflater's rules; root may be null when not attaching.
     */
    @NonNull
    public static FragmentDealsNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_deals_not_available, root, attachToRoot);
    }
}

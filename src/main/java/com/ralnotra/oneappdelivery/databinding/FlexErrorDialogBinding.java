/*
 * Declares the views and the click-handler variable of the error bottom-sheet layout. A concrete
 * subclass maps the four id-bearing views and wires the close, edit and switch-to-pickup clicks.
 * inflate goes through DataBindingUtil with the layout resource, which returns the binding class
 * registered for that layout.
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
 * Abstract binding for flex_error_dialog: the outside-the-area heading, the close, edit-address and switch-to-pickup buttons bound to the click handler.
 */
public abstract class FlexErrorDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flexBottomSheetCrossButton;
    @NonNull
    public final android.widget.Button flexBottomSheetEditButton;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView flexBottomSheetErrorHeading;
    @NonNull
    public final android.widget.Button flexBottomSheetSwitchToPickupButton;

    /**
     * Holds the handler last passed to setHandler, which is marked bindable. getHandler returns
     * null until a handler is set.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler mHandler;

    /**
     * The subclass passes the views in this order after resolving them from the layout. The
     * heading is held only as a view; it gets no listener.
     */
    protected FlexErrorDialogBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView flexBottomSheetCrossButton, android.widget.Button flexBottomSheetEditButton, com.ralnotra.mcduikit.widget.McDTextView flexBottomSheetErrorHeading, android.widget.Button flexBottomSheetSwitchToPickupButton) {
        super(bindingComponent, root, localFieldCount);
        this.flexBottomSheetCrossButton = flexBottomSheetCrossButton;
        this.flexBottomSheetEditButton = flexBottomSheetEditButton;
        this.flexBottomSheetErrorHeading = flexBottomSheetErrorHeading;
        this.flexBottomSheetSwitchToPickupButton = flexBottomSheetSwitchToPickupButton;
    }

    /**
     * Implemented by the subclass, which stores the handler, marks it dirty and requests a rebind
     * so the button listeners are rebuilt.
     */
    public abstract void setHandler(@Nullable com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler handler);

    @Nullable
    public com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FlexErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false gives a detached view tree. Passing true adds the
        // inflated layout to the supplied parent.
        return DataBindingUtil.inflate(inflater, R.layout.flex_error_dialog, root, attachToRoot);
    }
}

/*
 * Abstract data-binding base for the custom tip dialog. It holds final references to seven views
 * of the custom_tip_dialog layout and one bindable variable, the click handler. A concrete
 * subclass looks the views up, passes them to the constructor and implements setHandler. Callers
 * get an instance through inflate, which asks DataBindingUtil for the binding class registered for
 * that layout. The view references are assigned once and cannot be reassigned afterwards.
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
 * Abstract binding for custom_tip_dialog: the tip field and its clear button, the sub header (order total or tip limit), the limit error and Continue, bound to the click handler.
 */
public abstract class CustomTipDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearTextIcon;
    @NonNull
    public final android.widget.Button customTipContinueButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView customTipCrossButton;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView customTipHeader;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView customTipLimitError;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView customTipSubHeaderText;
    @NonNull
    public final android.widget.EditText customTipTextField;

    /**
     * Written by the subclass's setHandler and read back by getHandler. It stays null until a
     * handler is set, and in that state the subclass attaches no click listeners.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.util.CustomTipDialog.CustomTipClickHandler mHandler;

    /**
     * The base ViewDataBinding receives the binding component, the root view and the number of
     * observable local fields. The seven views must come in this parameter order, because the
     * subclass passes them positionally from its lookup array.
     */
    protected CustomTipDialogBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView clearTextIcon, android.widget.Button customTipContinueButton, androidx.appcompat.widget.AppCompatImageView customTipCrossButton, com.ralnotra.mcduikit.widget.McDTextView customTipHeader, com.ralnotra.mcduikit.widget.McDTextView customTipLimitError, com.ralnotra.mcduikit.widget.McDTextView customTipSubHeaderText, android.widget.EditText customTipTextField) {
        super(bindingComponent, root, localFieldCount);
        this.clearTextIcon = clearTextIcon;
        this.customTipContinueButton = customTipContinueButton;
        this.customTipCrossButton = customTipCrossButton;
        this.customTipHeader = customTipHeader;
        this.customTipLimitError = customTipLimitError;
        this.customTipSubHeaderText = customTipSubHeaderText;
        this.customTipTextField = customTipTextField;
    }

    /**
     * The implementation stores the handler, marks it dirty and requests a rebind, so the
     * listeners only change on the next binding pass and not within this call.
     */
    public abstract void setHandler(@Nullable com.ralnotra.oneappdelivery.util.CustomTipDialog.CustomTipClickHandler handler);

    @Nullable
    public com.ralnotra.oneappdelivery.util.CustomTipDialog.CustomTipClickHandler getHandler() {
        return mHandler;
    }

    /**
     * When root is non-null and attachToRoot is false, the root only supplies layout parameters
     * and the caller adds the returned binding's root view itself.
     */
    @NonNull
    public static CustomTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_tip_dialog, root, attachToRoot);
    }
}

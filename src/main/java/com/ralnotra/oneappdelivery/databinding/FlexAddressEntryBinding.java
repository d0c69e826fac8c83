/*
 * Abstract data-binding base for the address entry screen. It exposes eighteen views, among them
 * an auto-complete field, two plain text fields, three cross buttons, a list, a continue button
 * and several texts. It also exposes two bindable variables: a view model and a set of click
 * handlers. A concrete subclass fills the views positionally and implements both setters. Each
 * getter returns the last value its setter stored, or null before any call. Callers obtain an
 * instance through inflate, which asks DataBindingUtil for the binding registered to
 * flex_address_entry.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.oneappdelivery.R;
import com.ralnotra.oneappdelivery.fragment.FlexAddressEntryFragment;
import com.ralnotra.oneappdelivery.viewmodel.FlexAddressEntryViewModel;

/**
 * Abstract binding for flex_address_entry: the street, suite and business fields with their clear
 * buttons, the suggestions list, the error row, Continue and the privacy links; the fields report
 * their text to the view model, the buttons to the click handlers.
 */
public abstract class FlexAddressEntryBinding extends ViewDataBinding {
    /**
     * An AutoCompleteTextView; as a library widget it can show a drop-down of suggestions from any
     * adapter attached to it.
     */
    @NonNull
    public final AutoCompleteTextView address;
    @NonNull
    public final AppCompatImageView addressBusinessCrossBtn;
    @NonNull
    public final AppCompatImageView addressCrossBtn;
    @NonNull
    public final LinearLayout addressErrorView;
    @NonNull
    public final TextInputLayout addressInputLayout;
    /**
     * Like any RecyclerView, it shows no rows until an adapter and a layout manager are set on it;
     * this base class sets neither.
     */
    @NonNull
    public final RecyclerView addressRecyclerView;
    @NonNull
    public final McDTextView addressSelectedRadioDesc;
    @NonNull
    public final AppCompatImageView addressSuiteCrossBtn;
    @NonNull
    public final EditText addressSuiteText;
    @NonNull
    public final McDTextView addressTitleTextView;
    @NonNull
    public final EditText businessNameText;
    @NonNull
    public final McDTextView californiaPrivacyFull;
    @NonNull
    public final McDTextView flexAddressEntryCaliforniaPrivacyLink;
    @NonNull
    public final Button flexAddressEntryContinueButton;
    @NonNull
    public final McDTextView flexAddressEntryHeading;
    @NonNull
    public final McDTextView flexAddressEntryHint;
    @NonNull
    public final McDTextView flexAddressEntryPrivacyLink;
    @NonNull
    public final ImageView letterHidebyAddressListImage;

    /**
     * Protected so the subclass setter can write it; getViewModel returns it as last stored.
     */
    @Bindable
    protected FlexAddressEntryViewModel mViewModel;
    /**
     * Stored by the subclass's setHandlers; null until the owner provides the handlers.
     */
    @Bindable
    protected FlexAddressEntryFragment.AddressEntryClickHandlers mHandlers;

    /**
     * The eighteen views must be passed in exactly this order. Because the arguments are
     * positional, swapping two views of the same type would not be caught when compiling.
     */
    protected FlexAddressEntryBinding(Object bindingComponent, View root, int localFieldCount,
            AutoCompleteTextView address, AppCompatImageView addressBusinessCrossBtn, AppCompatImageView addressCrossBtn,
            LinearLayout addressErrorView, TextInputLayout addressInputLayout, RecyclerView addressRecyclerView,
            McDTextView addressSelectedRadioDesc, AppCompatImageView addressSuiteCrossBtn, EditText addressSuiteText,
            McDTextView addressTitleTextView, EditText businessNameText, McDTextView californiaPrivacyFull,
            McDTextView flexAddressEntryCaliforniaPrivacyLink, Button flexAddressEntryContinueButton,
            McDTextView flexAddressEntryHeading, McDTextView flexAddressEntryHint, McDTextView flexAddressEntryPrivacyLink,
            ImageView letterHidebyAddressListImage) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.addressBusinessCrossBtn = addressBusinessCrossBtn;
        this.addressCrossBtn = addressCrossBtn;
        this.addressErrorView = addressErrorView;
        this.addressInputLayout = addressInputLayout;
        this.addressRecyclerView = addressRecyclerView;
        this.addressSelectedRadioDesc = addressSelectedRadioDesc;
        this.addressSuiteCrossBtn = addressSuiteCrossBtn;
        this.addressSuiteText = addressSuiteText;
        this.addressTitleTextView = addressTitleTextView;
        this.businessNameText = businessNameText;
        this.californiaPrivacyFull = californiaPrivacyFull;
        this.flexAddressEntryCaliforniaPrivacyLink = flexAddressEntryCaliforniaPrivacyLink;
        this.flexAddressEntryContinueButton = flexAddressEntryContinueButton;
        this.flexAddressEntryHeading = flexAddressEntryHeading;
        this.flexAddressEntryHint = flexAddressEntryHint;
        this.flexAddressEntryPrivacyLink = flexAddressEntryPrivacyLink;
        this.letterHidebyAddressListImage = letterHidebyAddressListImage;
    }

    /**
     * The implementation stores the view model and schedules a rebind; the views change on that
     * pass, not during this call.
     */
    public abstract void setViewModel(@Nullable FlexAddressEntryViewModel viewModel);

    @Nullable
    public FlexAddressEntryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the handlers and schedules a rebind, so click wiring follows on
     * the next pass.
     */
    public abstract void setHandlers(@Nullable FlexAddressEntryFragment.AddressEntryClickHandlers handlers);

    @Nullable
    public FlexAddressEntryFragment.AddressEntryClickHandlers getHandlers() {
        return mHandlers;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the caller adds the
     * returned root view itself; with true it is added to root.
     */
    @NonNull
    public static FlexAddressEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.flex_address_entry, root, attachToRoot);
    }
}

package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel;
import com.ralnotra.mcduikit.widget.McDTextView;

/**
 * Binding of the sign-up form's check-email step (fragment_check_email_form): the text naming the
 * address that the link went to and the button that opens the mail app.
 */
public abstract class FragmentCheckEmailFormBinding extends ViewDataBinding {
    @NonNull
    public final McDTextView openEmailApp;

    @NonNull
    public final TextView secondaryText;

    @Bindable
    protected CheckEmailViewModel mViewModel;

    public FragmentCheckEmailFormBinding(Object obj, View view, int i, McDTextView openEmailApp, TextView secondaryText) {
        super(obj, view, i);
        this.openEmailApp = openEmailApp;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable CheckEmailViewModel viewModel);

    @Nullable
    public CheckEmailViewModel getViewModel() {
        return mViewModel;
    }
}

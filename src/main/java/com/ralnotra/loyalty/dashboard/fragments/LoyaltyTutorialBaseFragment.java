package com.ralnotra.loyalty.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialPresenter;
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment;

/**
 * Base of the loyalty tutorial's screens. It inflates the screen's layout into rootView; screenIndex
 * ("SCREEN_INDEX") and loyaltyFlow ("LOYALTY_FLOW") come from the arguments, and presenter is the
 * hosting tutorial screen.
 */
public abstract class LoyaltyTutorialBaseFragment extends McDBaseFragment {

    protected View rootView;
    protected int screenIndex;
    @Nullable
    protected String loyaltyFlow;
    protected LoyaltyTutorialPresenter presenter;

    /** The layout of this tutorial screen. */
    protected abstract int getLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenIndex = getArguments().getInt("SCREEN_INDEX");
            loyaltyFlow = getArguments().getString("LOYALTY_FLOW");
        }
        if (getActivity() instanceof LoyaltyTutorialPresenter) {
            presenter = (LoyaltyTutorialPresenter) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }
}

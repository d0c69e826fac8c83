/*
 * Connects RecentOrderListFragment to Hilt. Each onAttach overload first wraps the host context
 * once, then injects the fragment's members on the first attach only. The component manager is
 * created lazily under a lock and read through a volatile field. getContext returns the cached
 * wrapper. Inflaters are cloned onto a component-aware wrapper, and the default view model factory
 * goes through Hilt's fragment factory.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecentOrderListFragment extends McDBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * When this is false, getContext returns null while the fragment is detached. When it is true,
     * getContext hands back the cached wrapper.
     */
    public boolean fragmentGetContextFix;
    /**
     * After the first attach sets this, later attaches skip injection, so members are filled only
     * once.
     */
    public boolean injected = false;
    /**
     * It is volatile so the unlocked first check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;

    private void initializeComponentContext() {
        // The wrapper is built only once. On a re-attach the old wrapper is kept, and
        // onAttach(Activity) checks that it belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecentOrderListFragment_GeneratedInjector) this.generatedComponent()).injectRecentOrderListFragment((RecentOrderListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null as the base class does, unless the fix flag is true.
        if (super.getContext() == null && !this.fragmentGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper so views inflated through it reach the fragment
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller inside the lock creates the manager, and
        // later callers reuse it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws if an earlier attach used a different activity, because the wrapper and injected
        // members would still be bound to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}

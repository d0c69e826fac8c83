/*
 * Wires OrderWallFragment into Hilt's fragment component. On attach it wraps the host context once
 * and then injects the fragment's fields once. The component manager is built lazily under a lock
 * and is shared by generatedComponent and inject. getContext and the layout inflater both hand out
 * wrappers tied to this fragment, so what is inflated or looked up through them can reach the
 * component. Each onAttach overload runs initializeComponentContext before inject.
 */
package com.ralnotra.orderv2.ui.fragment;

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

public abstract class Hilt_OrderWallFragment extends McDBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Read from Hilt's flag when the wrapper is first built. While false, getContext returns null
     * once the base context is gone; while true, it keeps returning the cached wrapper.
     */
    public boolean fragmentGetContextFix;
    /**
     * Both onAttach overloads call inject, and this flag keeps injection to once per instance.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Null until the first attach, then kept and never cleared, so onAttach(Activity) can compare
     * a later host with the first one.
     */
    public ContextWrapper componentContext;

    /**
     * Only the first call with no wrapper builds one; later calls keep it and the flag read with
     * it.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OrderWallFragment_GeneratedInjector) this.generatedComponent()).injectOrderWallFragment((OrderWallFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null: with the flag false the result is null, with
        // it true the old wrapper is returned.
        if (super.getContext() == null && !this.fragmentGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models of this fragment are built through Hilt with
        // their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The base call comes first, so super.getContext() is set before it is wrapped.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment instead of the plain
        // activity context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The second null check under the lock keeps two threads from each building a manager.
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
        // The check passes on first attach, since no wrapper exists yet, or when the wrapper's
        // activity is this same activity; re-attaching to another activity throws.
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}

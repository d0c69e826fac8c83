/*
 * Base fragment that lets Hilt inject FulfillmentSelectorFragmentV2. On attach, it builds a
 * context wrapper tied to the fragment and then injects fields once, through the component of a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapper, so code and views that use the fragment's context can reach the fragment component.
 * ViewModels are created through Hilt's fragment factory.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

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

abstract class Hilt_FulfillmentSelectorFragmentV2 extends McDBaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextWrapperDisabledForGetContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FulfillmentSelectorFragmentV2() {
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      FulfillmentSelectorFragmentV2_GeneratedInjector injector = ((FulfillmentSelectorFragmentV2_GeneratedInjector) generatedComponent());
      injector.inject(UnsafeCasts.<FulfillmentSelectorFragmentV2>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For a detached fragment this returns null like the platform getContext, unless the fix flag
    // read at attach says to keep returning the wrapper.
    if (super.getContext() == null && !contextWrapperDisabledForGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final FragmentComponentManager componentManager() {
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

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Created once per fragment instance; the flag is read from the same context at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperDisabledForGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails, since the wrapper and component stay bound to
    // the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads run on attach, because the Context overload calls the Activity one;
    // the injected flag keeps injection to a single pass.
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Plays the same role as in the activity base: Hilt ViewModels resolve through the fragment
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so views inflated here, including the data-binding
    // layout, see the fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}

/*
 * Base activity that lets Hilt inject FulFillmentSelectorActivityV2. It lazily creates one
 * ActivityComponentManager, exposes that manager's component, and injects the activity once, as
 * soon as a context is available. It also routes default ViewModel creation through Hilt's
 * activity factory.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FulFillmentSelectorActivityV2 extends McDBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FulFillmentSelectorActivityV2() {
    // Registered in the constructor so the listener fires during onCreate, before subclass code
    // that runs after super.onCreate reads injected fields.
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field creates a single manager even if threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt ViewModels get their dependencies, while other
    // ViewModels fall back to the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectActivity() {
    // The flag makes injection run once even if the listener fires again.
    if (!injected) {
      injected = true;
      FulFillmentSelectorActivityV2_GeneratedInjector injector = ((FulFillmentSelectorActivityV2_GeneratedInjector) generatedComponent());
      injector.inject(UnsafeCasts.<FulFillmentSelectorActivityV2>unsafeCast(this));
    }
  }
}

/*
 * The constructor registers a context-available listener, so fields are injected when
 * ComponentActivity dispatches that callback early in onCreate, ahead of the subclass's use of
 * them. The component manager is created lazily under a lock and shared by generatedComponent and
 * inject, while the injected flag ensures repeat callbacks never inject twice.
 */
package com.ralnotra.orderv2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralnotra.orderv2.order.activity.OrderHelperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for OrderWallActivity: builds its Hilt component on demand and injects its fields once a
 * context exists.
 */
public abstract class Hilt_OrderWallActivity extends OrderHelperActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public Hilt_OrderWallActivity() {
    super();
    // Registered in the constructor so the listener exists before the first context arrives.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads never both build a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called once, by componentManager, the first time a component is needed.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before the injector call, so any further call to inject returns early.
    injected = true;
    ((OrderWallActivity_GeneratedInjector) generatedComponent()).injectOrderWallActivity((OrderWallActivity) UnsafeCasts.unsafeCast(this));
  }

  // Injects once a context becomes available to the activity.
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this activity's view models are built through Hilt with their
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

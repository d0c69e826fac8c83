/*
 * Base activity that connects Hilt injection to OrderProductDetailsActivity. The constructor
 * registers a context-available listener. When that listener fires, inject() takes the component
 * from a lazily built ActivityComponentManager, casts it to
 * OrderProductDetailsActivity_GeneratedInjector and injects the concrete subclass. The default
 * view model factory is also wrapped so that Hilt builds the view models.
 */
package com.ralnotra.orderv2.order.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderProductDetailsActivity extends McDBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * It is volatile so that the unlocked first null check in componentManager() sees a fully built
   * manager published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * This object is used only as the monitor that serializes creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Once set, inject() does nothing, so members are injected at most once even if the listener
   * fires again.
   */
  public boolean injected = false;

  public Hilt_OrderProductDetailsActivity() {
    super();
    _initHiltInternal();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the activity once a context becomes available.
  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate. View models in Hilt's key set are built by
    // Hilt, and the delegate builds the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call. The casts need the component to implement the
    // injector interface and this object to be an OrderProductDetailsActivity, or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((OrderProductDetailsActivity_GeneratedInjector) generatedComponent()).injectActivity(((OrderProductDetailsActivity) UnsafeCasts.<OrderProductDetailsActivity>unsafeCast(this)));
    }
  }
}

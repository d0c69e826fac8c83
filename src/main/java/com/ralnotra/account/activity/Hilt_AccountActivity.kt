/*
 * Sets up Hilt injection for AccountActivity. The constructor registers a context-available
 * listener that calls injectOnce. injectOnce gets the generated component from a lazily built
 * ActivityComponentManager and injects into this activity. The view model factory wraps the
 * superclass default with Hilt's activity factory.
 */
package com.ralnotra.account.activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * Base class that sets up Hilt injection for [AccountActivity] once a context is available.
 */
public abstract class Hilt_AccountActivity : McDBaseActivity(), GeneratedComponentManagerHolder {
  /**
   * Keeps injection to one run, even if context availability is signalled again or a subclass
   * calls injectOnce directly.
   */
  private var injected: Boolean = false

  /**
   * Registering during construction makes sure the listener exists before ComponentActivity
   * signals that a context is available during onCreate.
   */
  init {
    registerContextListener()
  }

  private fun registerContextListener() {
    addOnContextAvailableListener(object : OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        injectOnce()
      }
    })
  }
  /**
   * Volatile lets the unlocked first check see a fully assigned manager. The second check inside
   * the lock stops two threads from each creating a manager.
   */
  @Volatile
  private var cachedComponentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  public override fun componentManager(): ActivityComponentManager {
    if (cachedComponentManager == null) {
      synchronized(componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager()
        }
      }
    }
    return cachedComponentManager!!
  }

  protected open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

  public final override fun generatedComponent(): Any = componentManager().generatedComponent()

  protected open fun injectOnce() {
    if (!injected) {
      // The flag is set before the inject call, so a failing injection is not retried.
      injected = true
      (generatedComponent() as AccountActivity_GeneratedInjector).injectAccountActivity(UnsafeCasts.unsafeCast<AccountActivity>(this))
    }
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

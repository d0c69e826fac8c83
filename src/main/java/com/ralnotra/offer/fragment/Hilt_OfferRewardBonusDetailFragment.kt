/*
 * Gives OfferRewardBonusDetailFragment its dependency injection: on attach, the fragment's context
 * is wrapped once in a component context and the generated injector fills the subclass's fields.
 * getContext and the layout inflater hand out that wrapper, the view model factory goes through
 * Hilt's fragment factory, and the component manager is created lazily on first use.
 */
package com.ralnotra.offer.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

abstract class Hilt_OfferRewardBonusDetailFragment : DealBaseFragment, GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock below, so the double-checked creation in componentManager()
   * publishes one manager to every thread.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentManagerLock: Any = Any()

  private var componentContext: ContextWrapper? = null

  private var contextFixApplied: Boolean = false

  private var injected: Boolean = false

  constructor() : super()

  @CallSuper
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The wrapper must exist before inject(), because the component is built from this fragment's
    // context.
    initializeComponentContext()
    inject()
  }

  @CallSuper
  @MainThread
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapperContext: ContextWrapper? = componentContext
    // A fragment re-attached to a different activity would keep a wrapper of the old one, so that
    // case fails here.
    Preconditions.checkState(
      wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    initializeComponentContext()
    inject()
  }

  private fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun getContext(): Context? {
    // Once detached, super.getContext() is null; unless the flag read at first attach is true,
    // null is returned instead of the kept wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated here get the component context, so they can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
      DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun componentManager(): FragmentComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager()
        }
      }
    }
    return componentManager!!
  }

  protected open fun createComponentManager(): FragmentComponentManager {
    return FragmentComponentManager(this)
  }

  final override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  protected open fun inject() {
    // Both onAttach overloads may run on one attach; this flag makes the injection happen only
    // once.
    if (!injected) {
      injected = true
      (generatedComponent() as OfferRewardBonusDetailFragment_GeneratedInjector)
          .inject(UnsafeCasts.unsafeCast<OfferRewardBonusDetailFragment>(this))
    }
  }
}

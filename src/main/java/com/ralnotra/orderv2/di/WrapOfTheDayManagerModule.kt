/*
 * Supplies Hilt's singleton component with a WrapOfTheDayManager built by
 * WrapOfTheDayManagerImpl.getInstance from the injected JavaScriptEvaluator.
 */
package com.ralnotra.orderv2.di

import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WrapOfTheDayManagerModule {
    @Provides
    fun provideWrapOfTheDayManager(javaScriptEvaluator : JavaScriptEvaluator) : WrapOfTheDayManager{
        // The provider has no scope annotation, so whether injections share one manager is decided
        // by getInstance.
        return WrapOfTheDayManagerImpl.getInstance(javaScriptEvaluator)
    }
}

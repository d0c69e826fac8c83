/*
 * Exposes the JavaScriptEvaluator interface to the app-wide Hilt graph through
 * JavaScriptEvaluatorImpl.getInstance with the application context; the provider is unscoped and
 * runs on each injection, including the one for DepositManager.
 */
package com.ralnotra.orderv2.di

import android.content.Context
import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.javascript.JavaScriptEvaluatorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object JavaScriptEvaluatorModule {
    @Provides
    fun provideJavaScriptEvaluator(
        @ApplicationContext appContext: Context
    ): JavaScriptEvaluator {
        return JavaScriptEvaluatorImpl.getInstance(appContext)
    }
}

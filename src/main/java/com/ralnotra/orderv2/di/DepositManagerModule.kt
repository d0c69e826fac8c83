/*
 * Binds the DepositManager interface in the app-wide Hilt graph by passing the injected
 * JavaScriptEvaluator to DepositManagerImp.getInstance; with no scope annotation, Hilt calls this
 * provider on every injection.
 */
package com.ralnotra.orderv2.di

import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.deposit.DepositManagerImp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DepositManagerModule {
    @Provides
    fun provideDepositManager(
        javaScriptEvaluator: JavaScriptEvaluator
    ): DepositManager {
        return DepositManagerImp.getInstance(javaScriptEvaluator)
    }
}

/*
 * Builds a DepositManager on each get() by reading a JavaScriptEvaluator from evaluatorProvider
 * and passing it to DepositManagerModule.INSTANCE.provideDepositManager().
 * Preconditions.checkNotNullFromProvides throws if that call returns null. evaluatorProvider must
 * be assigned before get() is called.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.javascript.JavaScriptEvaluator;
import com.ralnotra.orderv2.util.deposit.DepositManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositManagerModule_ProvideDepositManagerFactory implements Factory<DepositManager> {
  public Provider<JavaScriptEvaluator> evaluatorProvider;

  @Override
  public DepositManager get() {
    return newInstance(evaluatorProvider.get());
  }

  public static DepositManager newInstance(JavaScriptEvaluator evaluator) {
    return Preconditions.checkNotNullFromProvides(DepositManagerModule.INSTANCE.provideDepositManager(evaluator));
  }
}

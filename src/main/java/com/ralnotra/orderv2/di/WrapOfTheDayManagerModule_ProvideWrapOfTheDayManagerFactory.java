/*
 * Supplies a WrapOfTheDayManager to Dagger: get() takes a JavaScriptEvaluator from
 * evaluatorProvider and passes it through the static proxy to the provides method of the module's
 * singleton.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.javascript.JavaScriptEvaluator;
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrapOfTheDayManagerModule_ProvideWrapOfTheDayManagerFactory implements Factory<WrapOfTheDayManager> {
  public Provider<JavaScriptEvaluator> evaluatorProvider;

  @Override
  public WrapOfTheDayManager get() {
    return proxyProvideWrapOfTheDayManager(evaluatorProvider.get());
  }

  public static WrapOfTheDayManager proxyProvideWrapOfTheDayManager(JavaScriptEvaluator evaluator) {
    // checkNotNullFromProvides throws rather than returning null when the module method yields
    // null, so injection fails at this point and not later in a caller.
    return Preconditions.checkNotNullFromProvides(WrapOfTheDayManagerModule.INSTANCE.provideWrapOfTheDayManager(evaluator));
  }
}

/*
 * Dagger factory for EVMViewModel's key string: get() delegates to the static proxy, which calls
 * KeyModule.provide() and rejects a null result.
 */
package com.ralnotra.orderv2.evm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EVMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return proxyProvide();
  }

  public static String proxyProvide() {
    return Preconditions.checkNotNullFromProvides(EVMViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so one shared instance is enough; the JVM creates it when
     * InstanceHolder is first accessed.
     */
    public static final EVMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EVMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view-model key after Preconditions.checkNotNullFromProvides, which throws if the module method
 * returned null.
 */
package com.ralnotra.orderv2.dealsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DealSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DealSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds a single shared factory, created the first time this nested class is accessed. The
   * factory keeps no fields, so one instance can serve every caller.
   */
  public static final class InstanceHolder {
    public static final DealSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

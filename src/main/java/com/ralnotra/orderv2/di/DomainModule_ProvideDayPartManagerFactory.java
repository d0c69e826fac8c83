/*
 * Supplies DayPartManager from DomainModule.INSTANCE with no inputs.
 * Preconditions.checkNotNullFromProvides rejects a null return with an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.utils.DayPartManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideDayPartManagerFactory implements Factory<DayPartManager> {
  @Override
  public DayPartManager get() {
    return newInstance();
  }

  public static DayPartManager newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDayPartManager());
  }

  /**
   * Holds a single shared factory, created when InstanceHolder is first accessed. It has no
   * fields, so sharing it changes nothing.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideDayPartManagerFactory INSTANCE = new DomainModule_ProvideDayPartManagerFactory();
  }
}

/*
 * Supplies LocaleDomain from DomainModule.INSTANCE without any inputs. get() and newInstance()
 * behave the same, and a null result throws.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.helpers.LocaleDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideLocaleDomainFactory implements Factory<LocaleDomain> {
  @Override
  public LocaleDomain get() {
    return newInstance();
  }

  public static LocaleDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLocaleDomain());
  }

  /**
   * The factory holds no state, so this single instance, created on first access to the holder, is
   * shared by all callers.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideLocaleDomainFactory INSTANCE = new DomainModule_ProvideLocaleDomainFactory();
  }
}

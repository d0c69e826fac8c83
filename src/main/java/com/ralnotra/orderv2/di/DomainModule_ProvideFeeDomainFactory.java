/*
 * Supplies FeeDomain from DomainModule.INSTANCE with no inputs. A null from the module is turned
 * into an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.FeeDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideFeeDomainFactory implements Factory<FeeDomain> {
  @Override
  public FeeDomain get() {
    return newInstance();
  }

  public static FeeDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFeeDomain());
  }

  /**
   * With no dependencies, this one instance, built on first access to the nested class, is all
   * that is needed.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideFeeDomainFactory INSTANCE = new DomainModule_ProvideFeeDomainFactory();
  }
}

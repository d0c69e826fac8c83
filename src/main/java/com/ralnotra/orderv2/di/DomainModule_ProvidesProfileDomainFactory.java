/*
 * Supplies ProfileDomain through DomainModule.INSTANCE.provideProfileDomain(). The static
 * provideProfileDomain() and get() share this one path and need no inputs.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.helpers.ProfileDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvidesProfileDomainFactory implements Factory<ProfileDomain> {
  @Override
  public ProfileDomain get() {
    return provideProfileDomain();
  }

  public static ProfileDomain provideProfileDomain() {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProfileDomain());
  }

  /**
   * One lazily initialised instance of the stateless factory.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvidesProfileDomainFactory INSTANCE = new DomainModule_ProvidesProfileDomainFactory();
  }
}

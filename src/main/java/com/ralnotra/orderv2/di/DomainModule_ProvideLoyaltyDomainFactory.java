/*
 * Supplies LoyaltyDomain from DomainModule.INSTANCE with no inputs. A null return is rejected with
 * an exception by Preconditions.checkNotNullFromProvides.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.helpers.LoyaltyDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideLoyaltyDomainFactory implements Factory<LoyaltyDomain> {
  @Override
  public LoyaltyDomain get() {
    return newInstance();
  }

  public static LoyaltyDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLoyaltyDomain());
  }

  /**
   * One factory instance is enough because it has no fields. It is created when InstanceHolder is
   * first accessed.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideLoyaltyDomainFactory INSTANCE = new DomainModule_ProvideLoyaltyDomainFactory();
  }
}

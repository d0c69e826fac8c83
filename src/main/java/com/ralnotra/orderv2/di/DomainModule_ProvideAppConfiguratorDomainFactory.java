/*
 * Supplies AppConfigurationDomain from DomainModule.INSTANCE with no inputs, and fails with an
 * exception if the module method returns null.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.AppConfigurationDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideAppConfiguratorDomainFactory implements Factory<AppConfigurationDomain> {
  @Override
  public AppConfigurationDomain get() {
    return newInstance();
  }

  public static AppConfigurationDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppConfigurationDomain());
  }

  /**
   * The factory takes no dependencies, so the one instance kept here, built on first access to
   * this nested class, is enough for every use.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideAppConfiguratorDomainFactory INSTANCE = new DomainModule_ProvideAppConfiguratorDomainFactory();
  }
}

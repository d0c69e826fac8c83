/*
 * Supplies CustomizationDomain from DomainModule.INSTANCE with no inputs, and fails with an
 * exception when the module method returns null.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.CustomizationDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideCustomizationDomainFactory implements Factory<CustomizationDomain> {
  @Override
  public CustomizationDomain get() {
    return newInstance();
  }

  public static CustomizationDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCustomizationDomain());
  }

  /**
   * Because the factory takes nothing in, the one instance held here, initialised on first access
   * to the nested class, covers every use.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideCustomizationDomainFactory INSTANCE = new DomainModule_ProvideCustomizationDomainFactory();
  }
}

/*
 * Hands Dagger a MenuDomain built by DomainModule's shared INSTANCE. get() simply forwards to the
 * static provideMenuDomain(), which a component can also call without any factory object.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.multiplatform.data.MenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideMenuDomainFactory implements Factory<MenuDomain> {
  @Override
  public MenuDomain get() {
    return provideMenuDomain();
  }

  public static MenuDomain provideMenuDomain() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null MenuDomain never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMenuDomain());
  }

  /**
   * The factory has no fields, so one lazily created instance here serves every caller.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideMenuDomainFactory INSTANCE = new DomainModule_ProvideMenuDomainFactory();
  }
}

/*
 * Produces a MenuPriceCalculator from a Context by calling
 * DomainModule.INSTANCE.provideMenuPriceCalculator(). get() reads the Context from
 * contextProvider, while newInstance() takes it directly.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.domain.price.MenuPriceCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideMcDPriceCalculatorFactory implements Factory<MenuPriceCalculator> {
  /**
   * Must be assigned before get(). Each get() passes the context current at that call to
   * DomainModule.INSTANCE.
   */
  public Provider<Context> contextProvider;

  @Override
  public MenuPriceCalculator get() {
    return newInstance(contextProvider.get());
  }

  public static MenuPriceCalculator newInstance(Context context) {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null, so callers
    // never receive a null calculator.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMenuPriceCalculator(context));
  }
}

/*
 * Produces a ProductCustomizationAdapter on each get() from the Context that contextProvider
 * returns at that moment, through DomainModule.INSTANCE.provideProductCustomizationAdapter(). A
 * null result raises an exception instead of being returned. contextProvider must be set before
 * the first get().
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.orderv2.customization.ProductCustomizationAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideAdapterFactory implements Factory<ProductCustomizationAdapter> {
  public Provider<Context> contextProvider;

  @Override
  public ProductCustomizationAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static ProductCustomizationAdapter newInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProductCustomizationAdapter(context));
  }
}

/*
 * Supplies SharedPreferences by passing the Context read from contextProvider to
 * DomainModule.INSTANCE.provideSharedPreferences() on each get(). A null result is rejected with
 * an exception. contextProvider has to be assigned before get() runs.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideAppSharedPreferencesFactory implements Factory<SharedPreferences> {
    public Provider<Context> contextProvider;

    @Override
    public SharedPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static SharedPreferences newInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSharedPreferences(context));
    }
}

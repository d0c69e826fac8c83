/*
 * Supplies ChannelMenuDomainImpl objects under Dagger's Factory contract. get() takes one value
 * from each of the three provider fields, in constructor order, and passes them to newInstance,
 * which runs the constructor.
 */
package com.ralnotra.domain.channelmenu;

import android.content.SharedPreferences;

import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase;
import com.ralnotra.multiplatform.data.MenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChannelMenuDomainImpl_Factory implements Factory<ChannelMenuDomainImpl> {
  /**
   * These fields have no setter or constructor here, so they must be assigned before get() is
   * called.
   */
  public Provider<MenuDomain> menuDomainProvider;

  public Provider<RefreshChannelMenuUseCase> refreshChannelMenuUseCaseProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public static ChannelMenuDomainImpl newInstance(MenuDomain menuDomain,
      RefreshChannelMenuUseCase refreshChannelMenuUseCase, SharedPreferences sharedPreferences) {
    return new ChannelMenuDomainImpl(menuDomain, refreshChannelMenuUseCase, sharedPreferences);
  }

  @Override
  public ChannelMenuDomainImpl get() {
    // Each call returns a new ChannelMenuDomainImpl.
    return newInstance(menuDomainProvider.get(), refreshChannelMenuUseCaseProvider.get(), sharedPreferencesProvider.get());
  }
}

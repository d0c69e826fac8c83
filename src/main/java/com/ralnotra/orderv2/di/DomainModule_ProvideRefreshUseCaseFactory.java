/*
 * Builds the RefreshChannelMenuUseCase from a ChannelMenuAPIManager and a MenuDomain. get() pulls
 * both from their Providers, and the static provideRefreshUseCase forwards them to
 * DomainModule.INSTANCE.provideRefreshChannelMenuUseCase.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase;
import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager;
import com.ralnotra.multiplatform.data.MenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideRefreshUseCaseFactory implements Factory<RefreshChannelMenuUseCase> {
  /**
   * Set before get(), like menuDomainProvider; neither is checked for null here.
   */
  public Provider<ChannelMenuAPIManager> channelMenuAPIManagerProvider;

  public Provider<MenuDomain> menuDomainProvider;

  @Override
  public RefreshChannelMenuUseCase get() {
    return provideRefreshUseCase(channelMenuAPIManagerProvider.get(), menuDomainProvider.get());
  }

  /**
   * The static form lets a component pass already resolved instances without holding this factory.
   */
  public static RefreshChannelMenuUseCase provideRefreshUseCase(
      ChannelMenuAPIManager channelMenuAPIManager, MenuDomain menuDomain) {
    // A null from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRefreshChannelMenuUseCase(channelMenuAPIManager, menuDomain));
  }
}

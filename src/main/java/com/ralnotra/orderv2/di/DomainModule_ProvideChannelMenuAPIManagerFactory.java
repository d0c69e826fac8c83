/*
 * Supplies ChannelMenuAPIManager from DomainModule.INSTANCE with no inputs. get() and
 * newInstance() give the same result, and a null from the module raises an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideChannelMenuAPIManagerFactory implements Factory<ChannelMenuAPIManager> {
  @Override
  public ChannelMenuAPIManager get() {
    return newInstance();
  }

  public static ChannelMenuAPIManager newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideChannelMenuAPIManager());
  }

  /**
   * Keeps one stateless factory, built lazily when this nested class is first touched, so callers
   * need not create their own.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideChannelMenuAPIManagerFactory INSTANCE = new DomainModule_ProvideChannelMenuAPIManagerFactory();
  }
}

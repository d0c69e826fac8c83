/*
 * Produces a PodSelectionLastOpenTimeSaver from an Android Context. get() fetches the Context, and
 * provideTempFlowDomain forwards it to DomainModule.INSTANCE.providePodSelectionLastOpenTimeSaver.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.domain.flows.PodSelectionLastOpenTimeSaver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideTempFlowDomainFactory implements Factory<PodSelectionLastOpenTimeSaver> {
  /**
   * Assigned before get(), because the Context is taken from it on each call.
   */
  public Provider<Context> contextProvider;

  @Override
  public PodSelectionLastOpenTimeSaver get() {
    return provideTempFlowDomain(contextProvider.get());
  }

  public static PodSelectionLastOpenTimeSaver provideTempFlowDomain(Context context) {
    // A null saver from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePodSelectionLastOpenTimeSaver(context));
  }
}

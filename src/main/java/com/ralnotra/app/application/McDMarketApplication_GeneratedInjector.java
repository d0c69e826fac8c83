/*
 * Declares the single injection method through which the application-level component fills the
 * fields of a McDMarketApplication instance; SingletonC implements this interface.
 */
package com.ralnotra.app.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = McDMarketApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface McDMarketApplication_GeneratedInjector {
  void injectMcDMarketApplication(McDMarketApplication mcDMarketApplication);
}

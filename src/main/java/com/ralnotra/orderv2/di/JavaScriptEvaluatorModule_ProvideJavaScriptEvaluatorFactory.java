/*
 * Provides a JavaScriptEvaluator built by JavaScriptEvaluatorModule.INSTANCE from an Android
 * Context, which get() fetches from contextProvider on every call.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.javascript.JavaScriptEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JavaScriptEvaluatorModule_ProvideJavaScriptEvaluatorFactory implements Factory<JavaScriptEvaluator> {
  /**
   * Must be assigned before get(), because an unassigned field makes get() throw a
   * NullPointerException.
   */
  public Provider<Context> contextProvider;

  @Override
  public JavaScriptEvaluator get() {
    return provideJavaScriptEvaluator(contextProvider.get());
  }

  public static JavaScriptEvaluator provideJavaScriptEvaluator(Context context) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(JavaScriptEvaluatorModule.INSTANCE.provideJavaScriptEvaluator(context));
  }
}

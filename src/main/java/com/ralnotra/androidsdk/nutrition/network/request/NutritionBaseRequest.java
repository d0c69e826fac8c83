/*
 * Common base for the nutrition requests: it binds each request to the nutrition module, adds a
 * filter=summary parameter, and takes the request name from the subclass's getRequestKey.
 */
package com.ralnotra.androidsdk.nutrition.network.request;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.nutrition.NutritionManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class NutritionBaseRequest<T> extends MWBaseRequest<T> {

  public NutritionBaseRequest() {
  }

  @Override
  public Module getModule() {
    return NutritionManager.getInstance().getModule();
  }

  @CallSuper
  @NonNull
  @Override
  public Map<String, Object> getParams() {
    // Entries go into the map the parent builds; @CallSuper makes overriding subclasses call this,
    // so the filter entry is kept.
    Map<String, Object> params = super.getParams();
    params.put("filter", "summary");
    return params;
  }

  @Override
  public final String getRequestName() {
    return getRequestKey();
  }

  public abstract String getRequestKey();

}

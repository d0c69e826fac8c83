/*
 * Request for one nutrition category by its id. The id is put into the endpoint path, the market
 * from the core configuration is sent as the country parameter, and the response's category field
 * is read as a single NutritionCategory.
 */
package com.ralnotra.androidsdk.nutrition.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.nutrition.network.mapper.RequestMapperNutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionCategoryDetailRequest<T> extends NutritionBaseRequest<T> {

  public final int categoryId;

  public NutritionCategoryDetailRequest(int categoryId) {
    this.categoryId = categoryId;
  }

  @Override
  public Class<? extends RequestMapper> getMapperClass() {
    return RequestMapperNutritionCategory.class;
  }

  @NonNull
  @Override
  public Map<String, Object> getParams() {
    // Calls the base first so the summary filter is kept, then adds country from the configured
    // market.
    Map<String, Object> params = super.getParams();
    params.put("country", CoreManager.getConfiguration().get("market"));
    return params;
  }

  @NonNull
  @Override
  public String getUrl() {
    // The endpoint path serves as a format pattern for the id; Locale.ENGLISH keeps the digits
    // ASCII, so 12 becomes "12" whatever the device locale.
    return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), categoryId));
  }

  @NonNull
  @Override
  public Type getResponseType() {
    return NutritionCategory.class;
  }

  @Override
  public String getResponseKey() {
    return "category";
  }

  @Override
  public String getRequestKey() {
    return "categoryDetail";
  }

}

/*
 * Request for a single nutrition item by id, with the same code as the item detail request except
 * for its request key, itemDetailExternal, which through the base class also becomes its request
 * name. The item field is read as one NutritionItem.
 */
package com.ralnotra.androidsdk.nutrition.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.nutrition.network.mapper.RequestMapperNutritionItem;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionItemRequestExternal<T> extends NutritionBaseRequest<T> {

  public final int itemId;

  public NutritionItemRequestExternal(int itemId) {
    this.itemId = itemId;
  }

  @Override
  public Class<? extends RequestMapper> getMapperClass() {
    return RequestMapperNutritionItem.class;
  }

  @NonNull
  @Override
  public String getUrl() {
    // The id is formatted into the endpoint path with Locale.ENGLISH, so its digits stay ASCII.
    return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), itemId));
  }

  @NonNull
  @Override
  public Type getResponseType() {
    return NutritionItem.class;
  }

  @Override
  public String getResponseKey() {
    return "item";
  }

  @Override
  public String getRequestKey() {
    return "itemDetailExternal";
  }

}

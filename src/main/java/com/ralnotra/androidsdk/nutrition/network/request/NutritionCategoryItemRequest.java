/*
 * Request for the items of one nutrition category. The category id goes into the endpoint path,
 * the configured market is sent as country, and the items field of the response is read as a
 * RealmList of NutritionItem, with isRealmList flagging the list shape.
 */
package com.ralnotra.androidsdk.nutrition.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.nutrition.network.mapper.RequestMapperNutritionItem;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionCategoryItemRequest<T> extends NutritionBaseRequest<T> {

  public final int categoryId;

  public NutritionCategoryItemRequest(int categoryId) {
    this.categoryId = categoryId;
  }

  @Override
  public Class<? extends RequestMapper> getMapperClass() {
    return RequestMapperNutritionItem.class;
  }

  @NonNull
  @Override
  public Map<String, Object> getParams() {
    Map<String, Object> params = super.getParams();
    params.put("country", CoreManager.getConfiguration().get("market"));
    return params;
  }

  @NonNull
  @Override
  public String getUrl() {
    // Same id-into-path pattern as the category detail request; Locale.ENGLISH keeps the id as
    // plain ASCII digits.
    return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), categoryId));
  }

  @NonNull
  @Override
  public Type getResponseType() {
    // An anonymous TypeToken subclass captures the full generic type, which a class literal cannot
    // express for RealmList<NutritionItem>.
    return new TypeToken<RealmList<NutritionItem>>() {
    }.getType();
  }

  @Override
  public boolean isRealmList() {
    return true;
  }

  @Override
  public String getResponseKey() {
    return "items";
  }

  @Override
  public String getRequestKey() {
    return "categoryItems";
  }

}

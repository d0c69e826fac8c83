/*
 * Request for the list of nutrition categories. It takes no id and does not override getUrl. Its
 * parameters add the configured market as country and a categoryType of 1, and the categories
 * field is read as a RealmList of NutritionCategory.
 */
package com.ralnotra.androidsdk.nutrition.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.nutrition.network.mapper.RequestMapperNutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionCategoryRequest<T> extends NutritionBaseRequest<T> {

  @Override
  public Class<? extends RequestMapper> getMapperClass() {
    return RequestMapperNutritionCategory.class;
  }

  @NonNull
  @Override
  public Map<String, Object> getParams() {
    // The base parameters, including the summary filter, come first; categoryType is then sent as
    // the integer 1.
    Map<String, Object> params = super.getParams();
    params.put("country", CoreManager.getConfiguration().get("market"));
    params.put("categoryType", 1);
    return params;
  }

  @NonNull
  @Override
  public Type getResponseType() {
    return new TypeToken<RealmList<NutritionCategory>>() {
    }.getType();
  }

  @Override
  public String getResponseKey() {
    return "categories";
  }

  @Override
  public String getRequestKey() {
    return "categoryList";
  }

}

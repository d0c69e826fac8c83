/*
 * Builds the menu category request: a query named "graphql" whose reply GraphQLParser reads into a
 * RealmList of MenuCategory, sent to a URL filled in with the configured market.
 */
package com.ralnotra.androidsdk.menu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MenuCategoryRequest<T> extends MenuBaseRequest<T> {

  @NonNull
  @Override
  public String getQueryType() {
    return "graphql";
  }

  @NonNull
  @Override
  public Type getResponseType() {
    // The anonymous TypeToken subclass keeps the generic RealmList<MenuCategory> type, which a
    // plain class literal would lose to erasure.
    return new TypeToken<RealmList<MenuCategory>>() {
    }.getType();
  }

  @Override
  public String getResponseKey() {
    return "categories";
  }

  @NonNull
  @Override
  public String getUrl() {
    // The endpoint path is a format pattern, e.g. "/menus/%s/categories" with market "US" becomes
    // "/menus/US/categories" before buildUrl; the cast fails if market is not a String.
    String url = getEndpoint().getPath();
    String market = (String) CoreManager.getConfiguration().get("market");
    return buildUrl(String.format(Locale.ENGLISH, url, market));
  }

  @Nullable
  @Override
  public ResponseParser getResponseParser() {
    return new GraphQLParser();
  }
}

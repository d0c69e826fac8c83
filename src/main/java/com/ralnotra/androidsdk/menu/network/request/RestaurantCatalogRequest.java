/*
 * Requests a restaurant catalog as a "graphql" query with no parameters, maps the request through
 * RequestMapperRestaurantCatalog and expects a RestaurantCatalog back. The nested GraphQLParser
 * turns the raw reply into an MWStatus. A status that already carries errors is returned as it is.
 * A GraphQL error list becomes a failure status. Otherwise the whole body becomes the result.
 */
package com.ralnotra.androidsdk.menu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.menu.network.model.GraphQLData;
import com.ralnotra.androidsdk.menu.network.model.GraphQLError;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRestaurantCatalog;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RestaurantCatalog;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantCatalogRequest<T> extends MenuBaseRequest<T> {
  @Override
  public Class<? extends RequestMapper> getRequestMapperClass() {
    return RequestMapperRestaurantCatalog.class;
  }

  @NonNull
  @Override
  public Type getResponseType() {
    return RestaurantCatalog.class;
  }

  @NonNull
  @Override
  public Map<String, Object> getParams() {
    Map<String, Object> params = super.getParams();
    // Empties the map the parent supplies, so the request goes out with no parameters; the map
    // object itself is cleared, not a copy of it.
    params.clear();
    return params;
  }

  @Override
  public String getResponseKey() {
    return "data";
  }

  @Nullable
  @Override
  public ResponseParser getResponseParser() {
    return new GraphQLParser();
  }

  @Override
  public String getQueryType() {
    return "graphql";
  }

  @Instrumented
  public class GraphQLParser implements ResponseParser {

    private GraphQLParser() {
    }

    @NonNull
    @Override
    public MWStatus parse(@NonNull String response) {
      Gson gson = McDUtils.getGson();
      boolean instrumented = gson instanceof Gson;
      //to check if it's not a success
      MWStatus status = instrumented
          ? GsonInstrumentation.fromJson(gson, response, MWStatus.class)
          : gson.fromJson(response, MWStatus.class);
      // A status without errors may still hide GraphQL-level errors, so the same text is parsed
      // again as GraphQLData to check.
      if (status.getErrors() == null) {
        //to check it's a graphql error
        GraphQLData errorData = instrumented
            ? GsonInstrumentation.fromJson(gson, response, GraphQLData.class)
            : gson.fromJson(response, GraphQLData.class);
        if (EmptyChecker.isNotEmpty(errorData.getErrors())) {
          // Only the first GraphQL error is reported; an empty message falls back to the text for
          // code -10042, and the error's extensions and locations are carried into the new status.
          GraphQLError error = errorData.getErrors().get(0);
          String errorMessage = EmptyChecker.isNotEmpty(error.getMessage()) ?
              error.getMessage() : McDUtils.getErrorForCode(-10042);
          status = new MWStatus(errorMessage, error.getExtensions(), error.getErrorLocations(),
              -10042, status.getResultType());
        } else {
          // With no errors of either kind, the full body is parsed as a JsonObject and wrapped
          // with 20000 as the resulting status.
          JsonObject result = instrumented
              ? GsonInstrumentation.fromJson(gson, response, JsonObject.class)
              : gson.fromJson(response, JsonObject.class);
          status = new MWStatus(20000, result);
        }
      }
      return status;
    }
  }
}

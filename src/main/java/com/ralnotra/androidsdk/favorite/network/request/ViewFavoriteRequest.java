/*
 * Fetches the list of favorites and parses it into a RealmList of FavoriteResponse under the
 * favorites key. Its own parser first rewrites numeric isFee flags as booleans. If the status
 * carries errors, the parser returns it as parsed. Otherwise it makes sure the response object has
 * a favorites array and wraps that object in a new MWStatus.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.favorite.network.mapper.RequestMapperFavorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * API to get list of favorites.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewFavoriteRequest<T> extends FavoriteBaseRequest<T> {

    @SuppressWarnings("rawtypes")
    @Override
    @Nullable
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperFavorite.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @Override
    @NonNull
    public Type getResponseType() {
        // TypeToken keeps the generic RealmList<FavoriteResponse> type, which a plain class
        // literal would erase.
        return new TypeToken<RealmList<FavoriteResponse>>() {
        }.getType();
    }

    @NonNull
    @Override
    public ResponseParser getResponseParser() {
        return new FavoriteValidatorParser();
    }

    @Override
    public String getOperation() {
        return "viewFavorites";
    }

    @Nullable
    @Override
    public String getResponseKey() {
        return "favorites";
    }

    @Instrumented
    public static class FavoriteValidatorParser implements ResponseParser {

        /**
         * The private constructor means only getResponseParser above creates this parser.
         */
        private FavoriteValidatorParser() {
        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String result) {
            // The patterns match only with exactly one space after the colon, so "isFee":0 written
            // without a space stays a number.
            result = result.replaceAll("\"isFee\": 0", "\"isFee\": false");
            result = result.replaceAll("\"isFee\": 1", "\"isFee\": true");

            // Wrap the response in MWStatus class
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(result, MWStatus.class);
            // An error payload skips the reshaping below and goes back as first parsed.
            if (status.getErrors() != null) {
                return status;
            } else {
                JsonObject card = gson.fromJson(result, JsonObject.class);
                JsonObject modifiedCard = card.getAsJsonObject("response");
                // For example, a body of {"response": {}} becomes {"favorites": []}, so a lookup
                // by the favorites key finds an empty list instead of nothing.
                if (!modifiedCard.has("favorites")) {
                    modifiedCard.add("favorites", new JsonArray());
                }
                // The whole response object, not just the array, is wrapped together with the
                // fixed code 20000.
                return new MWStatus(20000, modifiedCard);
            }
        }
    }
}

/*
 * Builds the version 3 bonus points request. Parameters go through
 * RequestMapperLoyaltyBonusPointV3 without their "filter" entry, and the reply is read under
 * "bonusPoints" as a RealmList of LoyaltyBonusPointV3. Its nested parser repeats the one in
 * LoyaltyBonusPointsRequest: an error status is passed back untouched. Otherwise the "response"
 * object is extracted, an empty "bonusPoints" array receives one empty object, and that object is
 * wrapped in a fresh MWStatus.
 */
package com.ralnotra.androidsdk.offer.network.request;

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
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperLoyaltyBonusPointV3;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPointV3;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LoyaltyBonusPointsV3Request<T> extends OfferBaseRequest<T> {

    @Nullable
    @Override public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperLoyaltyBonusPointV3.class;
    }

    @NonNull
    @Override public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        if (map.containsKey("filter")) {
            map.remove("filter");
        }
        return map;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // Subclassing TypeToken preserves RealmList's element type for deserialisation.
        return new TypeToken<RealmList<LoyaltyBonusPointV3>>() {
        }.getType();
    }

    @Nullable
    @Override
    public ResponseParser getResponseParser() {
        // A fresh parser is made on every call, and it keeps no state between parses.
        return new LoyaltyBonusPointParser();
    }

    @Override
    public String getOperationName() {
        return "bonusPointsV3";
    }

    @Override
    public String getResponseKey() {
        // The key stays "bonusPoints" even though the operation name is bonusPointsV3.
        return "bonusPoints";
    }

    @Instrumented
    public class LoyaltyBonusPointParser implements ResponseParser {

        /**
         * The private constructor means only this request can create its parser.
         */
        private LoyaltyBonusPointParser() {
        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String response) {
            Gson gson = McDUtils.getGson();
            MWStatus mwStatus = !(gson instanceof Gson) ?
                    gson.fromJson(response, MWStatus.class) : GsonInstrumentation.fromJson(gson, response, MWStatus.class);
            // When errors are present, the status is returned as parsed.
            if (null != mwStatus.getErrors()) return mwStatus;
            // The full reply is parsed a second time, now into a raw JsonObject that can be
            // edited, after the MWStatus pass found no errors.
            JsonObject jsonObject = !(gson instanceof Gson) ?
                    gson.fromJson(response, JsonObject.class) : GsonInstrumentation.fromJson(gson, response, JsonObject.class);
            JsonObject responseJson = jsonObject.getAsJsonObject("response");
            // An empty bonus points array gets one empty object
            if (null != responseJson && responseJson.has("bonusPoints")) {
                JsonArray jsonArray = responseJson.getAsJsonArray("bonusPoints");
                // Only a zero-length array is padded; a non-empty one is left as it is.
                if (0 == jsonArray.size()) {
                    jsonArray.add(new JsonObject());
                }
            }
            // If the reply had no "response" object, the new status wraps null.
            return new MWStatus(20000, responseJson);
        }

    }

}

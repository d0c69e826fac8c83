/*
 * Fetches one channel menu by its numeric id. getUrl fills the endpoint path template with the id
 * and puts the module's base URL in front, and the request is named "channelMenu".
 * ChannelMenuResponseParser returns an error status exactly as parsed. Otherwise it returns the
 * body as a JSON object with the full raw text added under restaurantJson, the column
 * ChannelMenuMigrator adds to the ChannelMenu schema.
 */
package com.ralnotra.androidsdk.channelmenu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Request to get Channel Menu details
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ChannelMenuRequest<T> extends ChannelMenuBaseRequest<T> {

    public final long channelMenuId;

    public ChannelMenuRequest(long channelMenuId) {
        this.channelMenuId = channelMenuId;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // Locale.ENGLISH keeps the id's digits ASCII; the template needs exactly one placeholder,
        // for the long id.
        url = String.format(Locale.ENGLISH, url, channelMenuId);
        // Plain concatenation adds no separator, so the base URL or the path has to carry the
        // slash: base "B" with path "/menus/%d" and id 7 gives "B/menus/7".
        return getModule().getBaseUrl() + url;
    }

    @Override
    public String getRequestName() {
        return "channelMenu";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return ChannelMenu.class;
    }

    @Nullable
    @Override
    public ResponseParser getResponseParser() {
        return new ChannelMenuResponseParser();
    }

    @Instrumented
    public static class ChannelMenuResponseParser implements ResponseParser {

        /**
         * Only getResponseParser creates these, one per call.
         */
        private ChannelMenuResponseParser() {
        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String rawData) {
            Gson gson = McDUtils.getGson();
            MWStatus mwStatus = GsonInstrumentation.fromJson(gson, rawData, MWStatus.class);
            // Errors present. Return early
            if (mwStatus.getErrors() != null) {
                return mwStatus;
            }
            // If there are no errors, build ChannelMenu manually and inject raw json into 'restaurantJson' field
            JsonObject test = GsonInstrumentation.fromJson(gson, rawData, JsonObject.class).getAsJsonObject();
            // Stores the raw body as one string property beside the parsed fields it came from.
            test.addProperty("restaurantJson", rawData);
            return new MWStatus(20000, test);
        }
    }
}

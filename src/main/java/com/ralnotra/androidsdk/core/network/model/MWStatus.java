/*
 * Wraps a server response: status details live in an MWBaseStatus object that the getters forward
 * to, and the JSON payload is kept so callers can read nested values by dotted path.
 * getResponse(identifier) walks that path with getInnerResponse. Missing keys, bad indexes and a
 * null payload give an empty JsonObject rather than null.
 */
package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.logger.McDLog;

import java.util.List;

public class MWStatus extends RootObject {

    public static final int SUCCESS_CODE = 20000;

    /**
     * Created at field initialization so every constructor can forward to it without a null check.
     */
    @SerializedName("status")
    @NonNull
    private MWBaseStatus mBaseStatus = new MWBaseStatus();

    /**
     * No constructor sets this; it stays null unless filled by Gson under the "pagination" key.
     */
    @SerializedName("pagination")
    private Pagination pagination;

    @SerializedName("response")
    private JsonObject response;

    public MWStatus() {
        // Result code 0 with an empty JsonObject, so getResponse never sees a null payload for
        // this constructor.
        this(0, MWStatus.getDefault());
    }

    public MWStatus(final int resultCode, @NonNull final JsonObject response) {
        this.response = response;
        this.mBaseStatus.setResultCode(resultCode);
    }

    public List<ServerError> getErrors() {
        return this.mBaseStatus.getErrors();
    }

    public String getMessage() {
        return this.mBaseStatus.getMessage();
    }

    public int getResultCode() {
        return this.mBaseStatus.getResultCode();
    }

    public String getResultType() {
        return this.mBaseStatus.getResultType();
    }

    public int getStatusCode() {
        return this.mBaseStatus.getStatusCode();
    }

    public boolean isSuccess() {
        return this.mBaseStatus.isSuccess();
    }

    public void setStatusCode(final int responseCode) {
        this.mBaseStatus.setStatusCode(responseCode);
    }

    /**
     * @return response data object.
     */
    @NonNull
    public JsonElement getResponse() {
        return getResponse(null);
    }

    /**
     * <p>Get inner value information for the element.
     * </p>
     * @param identifier key.
     * @return JsonElement from response.
     */
    @NonNull
    public JsonElement getResponse(@Nullable final String identifier) {
        // A null payload (as left by the GraphQL constructor) yields an empty object; a null
        // identifier returns the whole payload.
        if (this.response == null) return MWStatus.getDefault();
        else if (identifier == null) return this.response;
        try {
            return MWStatus.getInnerResponse(identifier, this.response);
        } catch (final NumberFormatException nf) {
            McDLog.w(nf);
            return MWStatus.getDefault();
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Payload contents are left out of the text.
        return "MWStatus{" + "mBaseStatus=" + this.mBaseStatus + ", response={...}}";
    }

    @Nullable
    public Pagination getPagination() {
        return pagination;
    }

    public List<GraphQLErrorLocation> getGraphQLErrorLocations() {
        return this.mBaseStatus.getGraphQLErrorLocations();
    }

    public GraphQLExtension getGraphQLExtension() {
        return this.mBaseStatus.getGraphQLExtension();
    }

    @NonNull
    private static JsonElement getInnerResponse(@NonNull final String identifier, @NonNull final JsonElement response) {
        JsonElement jsonElement = response;
        // The identifier is split on literal dots. For {"items":[{"name":"x"}]}, the path
        // "items.0.name" goes object → array → index 0 → "x".
        final String[] keyList = identifier.split("\\.");
        for (final String key : keyList) {
            // Each segment is read as a key in an object or as an index in an array. A primitive
            // or JsonNull along the path ends the walk with an empty object.
            if (jsonElement.isJsonObject()) {
                jsonElement = ((JsonObject) jsonElement).get(key);
            } else if (jsonElement.isJsonArray()) {
                // An index outside the array gives an empty object.
                final JsonArray jsonArray = (JsonArray) jsonElement;
                final int index = Integer.valueOf(key);
                // Index 5 on an array of size 3, or a negative index, ends the walk with an empty
                // object instead of an exception.
                if (index < 0 || index >= jsonArray.size()) return MWStatus.getDefault();
                jsonElement = jsonArray.get(index);
            } else {
                // no element
                return MWStatus.getDefault();
            }
            // Can't find a element
            if (jsonElement == null) return MWStatus.getDefault();
        }
        return jsonElement;
    }

    @NonNull
    private static JsonObject getDefault() {
        // A new instance on each call, so callers can't change a shared default.
        return new JsonObject();
    }

    /**
     * Builds a status from GraphQL error parts. The payload stays null, so getResponse returns an
     * empty object.
     */
    public MWStatus(final String message, final GraphQLExtension graphqlExtension,   final List<GraphQLErrorLocation> graphqlLocations, int resultCode, String resultType) {
        this.mBaseStatus.setMessage(message);
        this.mBaseStatus.setGraphQLExtension(graphqlExtension);
        this.mBaseStatus.setGraphQLErrorLocations(graphqlLocations);
        this.mBaseStatus.setResultCode(resultCode);
        this.mBaseStatus.setResultType(resultType);
    }
}

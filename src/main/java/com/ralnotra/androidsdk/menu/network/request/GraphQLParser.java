/*
 * Turns a raw GraphQL response string into an MWStatus using up to three Gson reads of the same
 * text. If the first read already finds errors, that status is returned as it is. Otherwise, the
 * GraphQL errors array decides between an error status with code -10042 and a status with code
 * 20000 that carries the whole body.
 */
package com.ralnotra.androidsdk.menu.network.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.menu.network.model.GraphQLData;
import com.ralnotra.androidsdk.menu.network.model.GraphQLError;

/**
 * Reads a GraphQL answer of the menu requests as the catalog request's parser does: the first
 * GraphQL error is the status's error (-10042), otherwise the whole answer is the response.
 */
final class GraphQLParser implements ResponseParser {

    @NonNull
    @Override
    public MWStatus parse(@NonNull final String response) {
        final Gson gson = McDUtils.getGson();
        MWStatus status = gson.fromJson(response, MWStatus.class);
        // The body is read again for GraphQL errors only when the MWStatus read found none.
        if (status.getErrors() == null) {
            final GraphQLData data = gson.fromJson(response, GraphQLData.class);
            if (EmptyChecker.isNotEmpty(data.getErrors())) {
                final GraphQLError error = data.getErrors().get(0);
                // Only the first GraphQL error is reported. A null or empty message falls back to
                // the text kept for code -10042.
                final String message = EmptyChecker.isNotEmpty(error.getMessage())
                        ? error.getMessage() : McDUtils.getErrorForCode(-10042);
                status = new MWStatus(message, error.getExtensions(), error.getErrorLocations(), -10042,
                        status.getResultType());
            } else {
                // With no GraphQL errors, the status has code 20000 and the full body parsed as a
                // JsonObject.
                status = new MWStatus(20000, gson.fromJson(response, JsonObject.class));
            }
        }
        return status;
    }
}

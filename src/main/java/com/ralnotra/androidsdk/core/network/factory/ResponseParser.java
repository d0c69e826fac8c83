package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.network.model.MWStatus;

/**
 * <p>Turns the body of a response into its status and response data. Requests whose server
 * answers in another shape than the middleware's ({@code {"status": ..., "response": ...}}) supply
 * their own.</p>
 */
public interface ResponseParser {

    /**
     * @param data response body.
     * @return the parsed status; its response element holds the data.
     */
    @NonNull
    MWStatus parse(@NonNull String data);
}

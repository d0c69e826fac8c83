package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One error that the server reports in a response status.
 */
public class ServerError {

    @SerializedName("code")
    private int code;

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    public ServerError() {
    }

    /** An error with only a code, for a failure the server did not describe. */
    public ServerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "ServerError{code=" + code + ", type=" + type + ", message=" + message + '}';
    }
}

/*
 * Gson model of the status block. Deserialization fills the JSON-mapped fields, but Gson skips the
 * transient fields, so those stay 0 or null until code sets them after parsing. isSuccess judges
 * by the result code alone.
 */
package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "status" block of a middleware response: the result code (20000 on success), its type and
 * message, and the server's errors (absent on success). The HTTP status code is set locally.
 */
public class MWBaseStatus {

    @SerializedName("code")
    private int resultCode;

    @SerializedName("type")
    private String resultType;

    @SerializedName("message")
    private String message;

    /**
     * Null when the JSON has no "errors" key, so getErrors can return null.
     */
    @SerializedName("errors")
    private List<ServerError> errors;

    /**
     * Transient, so Gson neither reads nor writes it. It stays 0 until setStatusCode is called.
     */
    private transient int statusCode;

    /**
     * Also transient: the GraphQL details are set only after parsing, and toString leaves them
     * out.
     */
    private transient GraphQLExtension graphQLExtension;

    private transient List<GraphQLErrorLocation> graphQLErrorLocations;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(final String resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public List<ServerError> getErrors() {
        return errors;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        // Compares only the result code with MWStatus.SUCCESS_CODE. Neither statusCode nor errors
        // affects the result.
        return resultCode == MWStatus.SUCCESS_CODE;
    }

    public GraphQLExtension getGraphQLExtension() {
        return graphQLExtension;
    }

    public void setGraphQLExtension(final GraphQLExtension graphQLExtension) {
        this.graphQLExtension = graphQLExtension;
    }

    public List<GraphQLErrorLocation> getGraphQLErrorLocations() {
        return graphQLErrorLocations;
    }

    public void setGraphQLErrorLocations(final List<GraphQLErrorLocation> graphQLErrorLocations) {
        this.graphQLErrorLocations = graphQLErrorLocations;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits the two GraphQL fields.
        return "MWBaseStatus{resultCode=" + resultCode + ", resultType=" + resultType
                + ", message=" + message + ", errors=" + errors + ", statusCode=" + statusCode + '}';
    }
}

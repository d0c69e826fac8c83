package com.ralnotra.androidsdk.menu.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The errors of a GraphQL answer (its data is read by the request's response key).
 */
public class GraphQLData {

    @SerializedName("errors")
    private List<GraphQLError> errors;

    public List<GraphQLError> getErrors() {
        return errors;
    }
}

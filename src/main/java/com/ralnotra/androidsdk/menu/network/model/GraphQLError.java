package com.ralnotra.androidsdk.menu.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.GraphQLErrorLocation;
import com.ralnotra.androidsdk.core.network.model.GraphQLExtension;

import java.util.List;

/**
 * An error that a GraphQL answer holds: its message, where in the query it is, and its kind.
 */
public class GraphQLError {

    @SerializedName("message")
    private String message;

    @SerializedName("locations")
    private List<GraphQLErrorLocation> errorLocations;

    @SerializedName("extensions")
    private GraphQLExtension extensions;

    public String getMessage() {
        return message;
    }

    public List<GraphQLErrorLocation> getErrorLocations() {
        return errorLocations;
    }

    public GraphQLExtension getExtensions() {
        return extensions;
    }
}

/*
 * Gson-serialized body of a GraphQL call whose three fields are written as operationName, query
 * and variables. The fields are plain values set one by one.
 */
package com.ralnotra.androidsdk.menu.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The body of a GraphQL request: the operation, its query text and its variables.
 */
public class GraphQLRequest extends RootObject {

    @SerializedName("operationName")
    private String operationName;

    @SerializedName("query")
    private String query;

    /**
     * The Java field is singular, but it is written under the JSON key "variables"; its values
     * fill the query's $ declarations.
     */
    @SerializedName("variables")
    private Variable variable;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Variable getVariable() {
        return variable;
    }

    public void setVariable(Variable variable) {
        this.variable = variable;
    }
}

package com.ralnotra.androidsdk.menu.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.menu.network.model.request.GraphQLRequest;
import com.ralnotra.androidsdk.menu.network.model.request.Variable;

/**
 * The menu's GraphQL queries.
 */
public final class GraphQLQuery {

    private GraphQLQuery() {
    }

    /**
     * @return the operation with the declarations of the variables it has, for example
     * "getProducts($restaurantId:Long!,$marketId:String)".
     */
    @NonNull
    public static String buildQueryHeader(@NonNull final String operation, @NonNull final Variable variable) {
        final StringBuilder header = new StringBuilder(operation).append('(');
        header.append("$restaurantId:Long!");
        if (variable.getMarketId() != null && !variable.getMarketId().isEmpty()) {
            header.append(",$marketId:String");
        }
        return header.append(')').toString();
    }

    /**
     * @return the query of the restaurant's products (its catalog).
     */
    @NonNull
    public static GraphQLRequest catalogRequest(final long restaurantId) {
        return ProductQueryUtil.buildProductRequest(restaurantId);
    }

    /**
     * @return the query of the restaurant's categories.
     */
    @NonNull
    public static GraphQLRequest categoriesRequest(@Nullable final Long restaurantId) {
        return CategoryQueryUtil.buildCategoryRequest(restaurantId);
    }
}

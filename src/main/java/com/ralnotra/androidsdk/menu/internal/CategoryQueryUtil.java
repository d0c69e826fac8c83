/*
 * Assembles the GraphQL request that lists a restaurant's display categories, with their names per
 * language and their product codes. The query text and the Variable carrying restaurantId and
 * marketId are built together, because the filter refers to those values as $restaurantId and
 * $marketId.
 */
package com.ralnotra.androidsdk.menu.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.menu.network.model.request.GraphQLRequest;
import com.ralnotra.androidsdk.menu.network.model.request.Variable;

public class CategoryQueryUtil {
	@NonNull
	public static GraphQLRequest buildCategoryRequest(@NonNull Long restaurantID){
		// The configured language value, not a market code, fills marketId; a value that is not a
		// String makes the cast throw ClassCastException.
		String marketID = (String) CoreManager.getConfiguration().get("language");
		final Variable variable = new Variable();
		variable.setMarketId(marketID);
		variable.setRestaurantId(restaurantID);

		String operation = "getCategories";
		String queryHeader = GraphQLQuery.buildQueryHeader(operation, variable);
		String queryBody = String.format(
				"{categories(%s){displayCategoryId, parentDisplayCategoryId, categoryDisplayOrder, dayPart, displayImageName,names{name, language}, products{productCode}}}",
				buildRestaurantFilter(marketID));

		final GraphQLRequest request = new GraphQLRequest();
		request.setOperationName(operation);
		request.setQuery(String.format("query %s%s", queryHeader, queryBody));
		request.setVariable(variable);
		return request;
	}

	@NonNull
	public static String buildRestaurantFilter(@Nullable String languageCode) {
		StringBuilder builder = new StringBuilder();
		builder.append("restaurantNumber:$restaurantId");
		// For "en" the result is restaurantNumber:$restaurantId,userLanguage:$marketId. When
		// EmptyChecker rejects the code, only the restaurant part remains.
		if (EmptyChecker.isNotEmpty(languageCode)) {
			builder.append(",").append("userLanguage:$marketId");
		}
		return builder.toString();
	}
}

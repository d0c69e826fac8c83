/*
 * Assembles the GraphQL request that fetches the full product data for one restaurant: names,
 * prices, recipe limits, time restrictions, and nested visualization data with nutrition and
 * volume prices. The query header, the filter and the Variable holding restaurantId and marketId
 * are built together. This keeps the $restaurantId and $marketId references in the filter matched
 * to the variable values.
 */
package com.ralnotra.androidsdk.menu.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.menu.network.model.request.GraphQLRequest;
import com.ralnotra.androidsdk.menu.network.model.request.Variable;

public final class ProductQueryUtil {
	@NonNull
	public static GraphQLRequest buildProductRequest(@NonNull Long restaurantID) {
		// As in the category query, the configured language value is what fills marketId.
		String marketID = (String) CoreManager.getConfiguration().get("language");
		final Variable variable = new Variable();
		variable.setRestaurantId(restaurantID);
		variable.setMarketId(marketID);

		String operation = "getProducts";
		String queryHeader = GraphQLQuery.buildQueryHeader(operation, variable);

		// A format template whose only placeholder is the %s inside products(...); a literal
		// percent sign added here would break String.format. The closing }}}} ends volumePrices,
		// visualizationRule, the products selection and the outer block. So
		// nutritionPrimaryProductCode, productUnit and volumePrices sit inside visualizationRule,
		// and a new top-level product field must go before visualizationRule.
		final String productFields = "{products(%s)" + "{acceptsLight,"
				+ "acceptsOnly,"
				+ "dayPart,"
				+ "depositCode,"
				+ "dimensions{productCode,showSizeToCustomer,sizeCode},"
				+ "familyGroup,"
				+ "isMcCafe,"
				+ "isSalable,"
				+ "isSoldOut,"
				+ "maxAllowedPerOrder,"
				+ "menuTypes,"
				+ "names{language,longName,name,shortName},"
				+ "pointsOfDistribution{distribution,saleTypeId},"
				+ "prices{price,priceType},"
				+ "productCode,"
				+ "productType,"
				+ "recipe{canAdds{chargeTreshold,"
				+ "costInclusive,"
				+ "defaultQuantity,"
				+ "isCustomerFriendly,"
				+ "maxQuantity,"
				+ "minQuantity,"
				+ "productCode,"
				+ "refundTreshold},"
				+ "choices{chargeTreshold,"
				+ "costInclusive,"
				+ "defaultChoiceSolution,"
				+ "defaultQuantity,"
				+ "isCustomerFriendly,"
				+ "maxQuantity,"
				+ "minQuantity,"
				+ "productCode,"
				+ "referenceChoice,"
				+ "refundTreshold},"
				+ "comments{chargeTreshold,"
				+ "costInclusive,"
				+ "defaultQuantity,"
				+ "isCustomerFriendly,"
				+ "maxQuantity,"
				+ "minQuantity,"
				+ "productCode,"
				+ "refundTreshold},"
				+ "compositions{chargeTreshold,"
				+ "costInclusive,"
				+ "defaultQuantity,"
				+ "isCustomerFriendly,"
				+ "maxQuantity,"
				+ "minQuantity,"
				+ "productCode,"
				+ "refundTreshold}},"
				+ "restaurantNumber,"
				+ "tags,"
				+ "timeRestrictions{fromTime,"
				+ "toTime},"
				+ "visualizationRule{displayCategories{displayCategoryID,displayOrder,displaySizeSelection},"
				+ "displayImageName,"
				+ "maxExtraIngredientsQuantity,"
				+ "nutritionInfo{allergenes,"
				+ "calcium,"
				+ "caloriesfromfat,"
				+ "carbohydrates,"
				+ "carbohydratesDV,"
				+ "cholesterol,"
				+ "dietaryfiber,"
				+ "dietaryfiber,"
				+ "dietaryfiberDV,"
				+ "disclaimerIds,"
				+ "energy,"
				+ "excludedInAccount,"
				+ "ingredients,"
				+ "iron,"
				+ "kCal,"
				+ "maxBeverageSelfPour,"
				+ "maxBeverageSelfPourKCal,"
				+ "maxEnergy,"
				+ "minBeverageSelfPour,"
				+ "minBeverageSelfPourKCal,"
				+ "minEnergy,"
				+ "name,"
				+ "portionExtraEnergy,"
				+ "portionExtraEnergyKCal,"
				+ "portionLightEnergy,"
				+ "portionLightEnergyKCal,"
				+ "protein,"
				+ "proteinDV,"
				+ "saturatedfat,"
				+ "saturatedfatDV,"
				+ "selfPour,"
				+ "selfPourProducts,"
				+ "serving,"
				+ "sodium,"
				+ "sodiumDV,"
				+ "specialInfo,"
				+ "suffix,"
				+ "sugars,"
				+ "totalfat,"
				+ "totalfatDV,"
				+ "transfat,"
				+ "vitamina,"
				+ "vitaminc},"
				+ "nutritionPrimaryProductCode,"
				+ "productUnit,"
				+ "volumePrices{baselineUnitOfMeasure,"
				+ "labelUnit,"
				+ "menuItemVolumeUnit,"
				+ "priceperUnitEatin,"
				+ "priceperUnitOther,"
				+ "priceperUnitTakeout}}}}";

		// With language "en" this yields
		// {products(restaurantNumber:$restaurantId,userLanguage:$marketId){acceptsLight,...}}, and
		// the final query is "query " followed by the header and this body.
		String queryBody = String.format(productFields, buildRestaurantFilter(marketID));

		final GraphQLRequest request = new GraphQLRequest();
		request.setOperationName(operation);
		request.setQuery(String.format("query %s%s", queryHeader, queryBody));
		request.setVariable(variable);
		return request;
	}

	/**
	 * Same body as CategoryQueryUtil.buildRestaurantFilter, so a change to the filter syntax has
	 * to be made in both classes. userLanguage is added only when EmptyChecker.isNotEmpty accepts
	 * the code.
	 */
	@NonNull
	public static String buildRestaurantFilter(@Nullable String languageCode) {
		StringBuilder builder = new StringBuilder();
		builder.append("restaurantNumber:$restaurantId");
		if (EmptyChecker.isNotEmpty(languageCode)) {
			builder.append(",").append("userLanguage:$marketId");
		}
		return builder.toString();
	}
}

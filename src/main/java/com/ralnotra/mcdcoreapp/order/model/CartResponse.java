/*
 * Holds the outcome of a cart validation as groups of integer ids, one list per reason, plus two
 * maps from a restricted id to its reason code, together with the validated cart. Every group
 * starts as an empty collection and nothing in this class assigns another, so a getter never
 * returns null and a reader can iterate without a null check. Each getter hands out the live
 * collection rather than a copy, so the code that fills the response and the code that reads it
 * share one instance. The cart starts as an empty CartWrapper and is filled through
 * getCart().setCart, which rebuilds its offer and promotion wrappers.
 */
package com.ralnotra.mcdcoreapp.order.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The errors a cart validation reports against the cart's deals (promotion ids) and products
 * (product codes), grouped by reason. The two "other" maps hold the restricted id with its
 * reason code. Every group is empty until set.
 */
public class CartResponse {
    /**
     * Nothing here keeps a promotion id in only one list, so a reader that checks several of these
     * groups may meet the same id more than once.
     */
    private List<Integer> promotionsNotAvailableAtStore = new ArrayList<>();
    private List<Integer> offersNotValidForFulfillmentType = new ArrayList<>();
    private List<Integer> promotionExpired = new ArrayList<>();
    private List<Integer> promotionNotEffective = new ArrayList<>();
    private List<Integer> promotionInvalidDateTime = new ArrayList<>();
    private List<Integer> promotionRedeemed = new ArrayList<>();
    private List<Integer> promotionsDealError = new ArrayList<>();
    private List<Integer> promotionServerError = new ArrayList<>();
    private List<Integer> promotionsInvalidAtPOD = new ArrayList<>();
    private List<Integer> promotionRegularOfferLimitReached = new ArrayList<>();
    private List<Integer> promotionPrizeOfferLimitReached = new ArrayList<>();
    private List<Integer> promotionPunchCardOfferLimitReached = new ArrayList<>();
    private List<Integer> loyaltyRewardOfferLimitReached = new ArrayList<>();
    private List<Integer> multipleOffersUnsupported = new ArrayList<>();
    /**
     * A HashMap keeps one value per key, so putting a second reason code for the same promotion id
     * replaces the first one.
     */
    private Map<Integer, Integer> otherRestrictedDeals = new HashMap<>();
    /**
     * These groups mirror the deal groups above, one list per reason, and are filled and read
     * through their getters in the same way.
     */
    private List<Integer> promotionProductsOutOfStock = new ArrayList<>();
    private List<Integer> promotionProductItemTimeRestriction = new ArrayList<>();
    private List<Integer> promotionProductsTimeRestriction = new ArrayList<>();
    private List<Integer> promotionProductItemDayPartRestriction = new ArrayList<>();
    private List<Integer> promotionProductItemNotCoincideRestriction = new ArrayList<>();
    private List<Integer> promotionProductsUnavailable = new ArrayList<>();
    private Map<Integer, Integer> otherRestrictedProductItems = new HashMap<>();
    /**
     * Final and created here, so this one CartWrapper lives as long as the response. Changing the
     * validated cart means calling setCart on it, which clears and rewraps its offers and
     * promotions.
     */
    private final CartWrapper cart = new CartWrapper();
    private List<Integer> productsUnavailable = new ArrayList<>();
    private List<Integer> productItemDayPartRestriction = new ArrayList<>();
    private List<Integer> productItemTimeRestriction = new ArrayList<>();
    private List<Integer> productsUnavailableForFulfilment = new ArrayList<>();
    private List<Integer> productItemNotCoincideRestriction = new ArrayList<>();
    private List<Integer> productsOutOfStock = new ArrayList<>();
    private List<Integer> productsTimeRestriction = new ArrayList<>();

    /**
     * Returns the list itself: adding to it or clearing it changes what every later reader of this
     * response sees.
     */
    public List<Integer> getPromotionsNotAvailableAtStore() { return promotionsNotAvailableAtStore; }
    public List<Integer> getOffersNotValidForFulfillmentType() { return offersNotValidForFulfillmentType; }
    public List<Integer> getPromotionExpired() { return promotionExpired; }
    public List<Integer> getPromotionNotEffective() { return promotionNotEffective; }
    public List<Integer> getPromotionInvalidDateTime() { return promotionInvalidDateTime; }
    public List<Integer> getPromotionRedeemed() { return promotionRedeemed; }
    public List<Integer> getPromotionsDealError() { return promotionsDealError; }
    public List<Integer> getPromotionServerError() { return promotionServerError; }
    public List<Integer> getPromotionsInvalidAtPOD() { return promotionsInvalidAtPOD; }
    public List<Integer> getPromotionRegularOfferLimitReached() { return promotionRegularOfferLimitReached; }
    public List<Integer> getPromotionPrizeOfferLimitReached() { return promotionPrizeOfferLimitReached; }
    public List<Integer> getPromotionPunchCardOfferLimitReached() { return promotionPunchCardOfferLimitReached; }
    public List<Integer> getLoyaltyRewardOfferLimitReached() { return loyaltyRewardOfferLimitReached; }
    public List<Integer> getMultipleOffersUnsupported() { return multipleOffersUnsupported; }
    /**
     * The iteration order of this HashMap does not follow the order in which ids were put, so a
     * list built from it should not rely on that order.
     */
    public Map<Integer, Integer> getOtherRestrictedDeals() { return otherRestrictedDeals; }
    public List<Integer> getPromotionProductsOutOfStock() { return promotionProductsOutOfStock; }
    public List<Integer> getPromotionProductItemTimeRestriction() { return promotionProductItemTimeRestriction; }
    public List<Integer> getPromotionProductsTimeRestriction() { return promotionProductsTimeRestriction; }
    public List<Integer> getPromotionProductItemDayPartRestriction() { return promotionProductItemDayPartRestriction; }
    public List<Integer> getPromotionProductItemNotCoincideRestriction() { return promotionProductItemNotCoincideRestriction; }
    public List<Integer> getPromotionProductsUnavailable() { return promotionProductsUnavailable; }
    public Map<Integer, Integer> getOtherRestrictedProductItems() { return otherRestrictedProductItems; }
    /** The validated cart; the product groups below hold product codes, as the deal groups hold promotion ids. */
    public CartWrapper getCart() { return cart; }
    /**
     * productsUnavailable and productsUnavailableForFulfilment are separate lists, so a code added
     * to one is not seen through the other's getter.
     */
    public List<Integer> getProductsUnavailable() { return productsUnavailable; }
    public List<Integer> getProductItemDayPartRestriction() { return productItemDayPartRestriction; }
    public List<Integer> getProductItemTimeRestriction() { return productItemTimeRestriction; }
    public List<Integer> getProductsUnavailableForFulfilment() { return productsUnavailableForFulfilment; }
    public List<Integer> getProductItemNotCoincideRestriction() { return productItemNotCoincideRestriction; }
    public List<Integer> getProductsOutOfStock() { return productsOutOfStock; }
    public List<Integer> getProductsTimeRestriction() { return productsTimeRestriction; }
}

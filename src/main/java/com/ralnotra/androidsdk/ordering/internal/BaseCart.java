/*
 * Persists a whole basket as a Realm record that also serializes to JSON and exposes it through
 * the Cart interface, with a setter for each Cart getter. Each new instance gets a random cart
 * UUID and empty product, promotion and offer lists. The other lists and objects stay null, and
 * the numbers stay 0 or false, until the code that fills the cart sets them. Cache lifetime is
 * kept in the @Exclude fields _createdOn and _maxAge, which setCreatedOn, setMaxAge and setTtl
 * update and RootStorage's getMaxAge reads.
 */
package com.ralnotra.androidsdk.ordering.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.androidsdk.ordering.network.model.basket.CumulatedTaxInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.Fee;
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductionResponse;
import com.ralnotra.androidsdk.ordering.network.model.basket.Savings;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;

/**
 * The basket as the SDK stores it: one per store and cart status (new, validated, checked out...).
 * The products, promotions and offers are kept as the server's order view returned them, with the
 * store, fulfillment and pricing settings and the totals.
 */
@RealmClass
public class BaseCart implements RootStorage, Cart {

    /**
     * Gets a fresh random UUID for each constructed cart. setCartUUID overwrites it when the cart
     * must keep an identity it already has.
     */
    @SerializedName("cartUUID")
    private String cartUUID = UUID.randomUUID().toString();

    /**
     * Starts as an empty list, so getCartProducts on a new cart returns an empty list rather than
     * null; setCartProducts can still put null here.
     */
    @SerializedName("cartProducts")
    private RealmList<CartProduct> cartProducts = new RealmList<>();

    @SerializedName("cartPromotions")
    private RealmList<CartPromotion> cartPromotions = new RealmList<>();

    @SerializedName("cartOffers")
    private RealmList<CartOffer> cartOffers = new RealmList<>();

    /**
     * Unlike cartPromotions, this list starts null, so callers of getPromotionListView must handle
     * null on a cart that nothing has filled.
     */
    @SerializedName("promotionListView")
    private RealmList<CartPromotion> promotionListView;

    @SerializedName("storeId")
    private String storeId;

    /**
     * priceType, fulfillmentType, operationMode, validationType, cartStatus and resultCode are
     * plain ints stored as given, with no range check here; each reads 0 until set.
     */
    @SerializedName("priceType")
    private int priceType;

    @SerializedName("tpOrder")
    private boolean tpOrder;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("delivery")
    private CartDelivery delivery;

    @SerializedName("fulfillmentType")
    private int fulfillmentType;

    @SerializedName("options")
    private RealmList<String> options;

    @SerializedName("operationMode")
    private int operationMode;

    @SerializedName("validationType")
    private int validationType;

    @SerializedName("cartStatus")
    private int cartStatus;

    /**
     * The totals are doubles copied from whatever sets them. The cart computes none of them from
     * its products, fees or payments.
     */
    @SerializedName("totalValue")
    private double totalValue;

    @SerializedName("totalDiscount")
    private double totalDiscount;

    @SerializedName("totalTax")
    private double totalTax;

    /**
     * payments, fees and cumulatedTaxInfo start null, like options, until a setter fills them.
     */
    @SerializedName("payments")
    private RealmList<Payment> payments;

    @SerializedName("fees")
    private RealmList<Fee> fees;

    @SerializedName("cumulatedTaxInfo")
    private RealmList<CumulatedTaxInfo> cumulatedTaxInfo;

    @SerializedName("savings")
    private Savings savings;

    @SerializedName("checkInCode")
    private String checkInCode;

    /**
     * savings and productionResponse are single nested objects held by reference and are null
     * until set.
     */
    @SerializedName("productionResponse")
    private ProductionResponse productionResponse;

    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("paidOrder")
    private boolean paidOrder;

    /**
     * Creation time in epoch milliseconds, taken when the object is constructed; setTtl derives
     * the max age from it.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Starts at -1 and is replaced by setMaxAge, which takes an absolute date, or by setTtl, which
     * works relative to _createdOn.
     */
    @Exclude
    private long _maxAge = -1;

    public String getCartUUID() {
        return cartUUID;
    }

    public void setCartUUID(String cartUUID) {
        this.cartUUID = cartUUID;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this cart
     * directly.
     */
    @Override
    public RealmList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    public void setCartProducts(RealmList<CartProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    @Override
    public RealmList<CartPromotion> getCartPromotions() {
        return cartPromotions;
    }

    public void setCartPromotions(RealmList<CartPromotion> cartPromotions) {
        this.cartPromotions = cartPromotions;
    }

    @Override
    public RealmList<CartOffer> getCartOffers() {
        return cartOffers;
    }

    /**
     * Replaces the one list that both getCartOffers and getRealmCartOffers return.
     */
    public void setCartOffers(RealmList<CartOffer> cartOffers) {
        this.cartOffers = cartOffers;
    }

    @Override
    public RealmList<CartPromotion> getPromotionListView() {
        return promotionListView;
    }

    public void setPromotionListView(RealmList<CartPromotion> promotionListView) {
        this.promotionListView = promotionListView;
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    public boolean isTpOrder() {
        return tpOrder;
    }

    public void setTpOrder(boolean tpOrder) {
        this.tpOrder = tpOrder;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public CartDelivery getDelivery() {
        return delivery;
    }

    public void setDelivery(CartDelivery delivery) {
        this.delivery = delivery;
    }

    @Override
    public int getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(int fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    @Override
    public RealmList<String> getOptions() {
        return options;
    }

    public void setOptions(RealmList<String> options) {
        this.options = options;
    }

    @Override
    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    @Override
    public int getValidationType() {
        return validationType;
    }

    public void setValidationType(int validationType) {
        this.validationType = validationType;
    }

    @Override
    public int getCartStatus() {
        return cartStatus;
    }

    /**
     * Stores the status code as given; nothing here checks that status changes follow any order.
     */
    public void setCartStatus(int cartStatus) {
        this.cartStatus = cartStatus;
    }

    @Override
    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    @Override
    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    @Override
    public RealmList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(RealmList<Payment> payments) {
        this.payments = payments;
    }

    @Override
    public RealmList<Fee> getFees() {
        return fees;
    }

    public void setFees(RealmList<Fee> fees) {
        this.fees = fees;
    }

    @Override
    public RealmList<CumulatedTaxInfo> getCumulatedTaxInfo() {
        return cumulatedTaxInfo;
    }

    public void setCumulatedTaxInfo(RealmList<CumulatedTaxInfo> cumulatedTaxInfo) {
        this.cumulatedTaxInfo = cumulatedTaxInfo;
    }

    @Override
    public Savings getSavings() {
        return savings;
    }

    public void setSavings(Savings savings) {
        this.savings = savings;
    }

    @Override
    public String getCheckInCode() {
        return checkInCode;
    }

    public void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    @Override
    public ProductionResponse getProductionResponse() {
        return productionResponse;
    }

    public void setProductionResponse(ProductionResponse productionResponse) {
        this.productionResponse = productionResponse;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public boolean isPaidOrder() {
        return paidOrder;
    }

    public void setPaidOrder(boolean paidOrder) {
        this.paidOrder = paidOrder;
    }

    /**
     * Only updates the creation time: a max age already computed by setTtl keeps its old value, so
     * call this before setTtl.
     */
    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Stores the date's epoch milliseconds directly as the max age, with no link to _createdOn.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Applies the inherited getMaxAge(createdOn, ttl) to the current _createdOn and the given ttl,
     * and overwrites any earlier setMaxAge value.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * @return the offers as stored (the same list as {@link #getCartOffers()}).
     */
    public RealmList<CartOffer> getRealmCartOffers() {
        return cartOffers;
    }
}

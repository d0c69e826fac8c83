/*
 * Mirrors the basket in the shape the order view request takes: store ID, price type, a tpOrder
 * flag, CartProduct lines, PromotionView offers, the CartDelivery, the fulfillment type and a nick
 * name. Gson serializes each field under its camelCase key, and Realm keeps it as a model class.
 * Both lists are plain java.util.List values rather than RealmLists. Cache timing comes from
 * _createdOn, stamped at construction, and _maxAge, set by setMaxAge or setTtl.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

/**
 * The basket as the server's order view takes it: the store, price type, products, promotions
 * (offers), delivery, fulfillment type and nick name.
 */
@RealmClass
public class OrderView implements RootStorage {

    /**
     * A string here, while RestaurantCatalog holds the store ID as a long, so a conversion is
     * needed between them.
     */
    @SerializedName("storeId")
    private String storeId;

    @SerializedName("priceType")
    private int priceType;

    /**
     * Sent under the key tpOrder; false unless set.
     */
    @SerializedName("tpOrder")
    private boolean tpOrder;

    @SerializedName("products")
    private List<CartProduct> products;

    /**
     * Each PromotionView carries its own product sets, apart from the products list above.
     */
    @SerializedName("promotionListView")
    private List<PromotionView> promotionListView;

    @SerializedName("delivery")
    private CartDelivery delivery;

    /**
     * An integer code; 0 when never set, like priceType.
     */
    @SerializedName("fulfillmentType")
    private int fulfillmentType;

    @SerializedName("nickName")
    private String nickName;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public boolean isTpOrder() {
        return tpOrder;
    }

    public void setTpOrder(boolean tpOrder) {
        this.tpOrder = tpOrder;
    }

    public List<CartProduct> getProducts() {
        return products;
    }

    public void setProducts(List<CartProduct> products) {
        this.products = products;
    }

    public List<PromotionView> getPromotionListView() {
        return promotionListView;
    }

    public void setPromotionListView(List<PromotionView> promotionListView) {
        this.promotionListView = promotionListView;
    }

    public CartDelivery getDelivery() {
        return delivery;
    }

    public void setDelivery(CartDelivery delivery) {
        this.delivery = delivery;
    }

    public int getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(int fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        // Reads _createdOn now, so set it first if the basket's stamp should not be its
        // construction time.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}

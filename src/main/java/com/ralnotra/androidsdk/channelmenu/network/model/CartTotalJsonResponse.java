/*
 * Realm-stored holder for a cart-total JSON string, filled by Gson from the cartTotalJson key,
 * plus creation and max-age times in epoch milliseconds. The creation time is set at construction
 * and can be replaced with setCreatedOn. setTtl computes the max age from that creation time, so
 * setCreatedOn must be called before it when another creation time should count.
 */
package com.ralnotra.androidsdk.channelmenu.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Class that carries JSON response for the cart total.
 */
@RealmClass
public class CartTotalJsonResponse implements RootStorage  {

    public static final String PARENT = "responseCacher";
    public static final String HAS_DETAILS = "_hasDetails";
    @Ignore
    public static final String PRIMARY_KEY = "id";

    @SerializedName("cartTotalJson")
    private String cartTotalJson;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    public CartTotalJsonResponse(){
        _createdOn = new Date().getTime();
        _maxAge= -1;
    }

    public String getCartTotalJson() {
        return cartTotalJson;
    }

    public void setCartTotalJson(String cartTotalJson) {
        this.cartTotalJson = cartTotalJson;
    }

    public void setCreatedOn(@NonNull Date date){
        _createdOn = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Takes the expiry as an absolute date and keeps its epoch milliseconds, for example 5000 for
     * a Date 5000 ms after the epoch; setTtl instead works from the creation time.
     */
    public void setMaxAge(@NonNull Date ttl){
        _maxAge = ttl.getTime();
    }

    public void setTtl(long maxAge){
        _maxAge = getMaxAge(_createdOn, maxAge);
    }
}

/*
 * Holds one state string, which Gson fills from the JSON key "state", as a Realm-storable model
 * with a creation time and a max-age value used through RootStorage. getOrderStateEnum turns that
 * string into an OrderStateEnum value. Unlike the other models here, it defines no equals,
 * hashCode or toString, so comparison falls back to object identity.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Order state
 * <p>
 */
@RealmClass
public class OrderState implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderStateRealmProxyInterface
{
    /**
     * Stamps creation with the current epoch milliseconds and sets max age to -1. The state is
     * left null, so getOrderStateEnum has no name to resolve until setState is called.
     */
    public OrderState()
    {
        // A Realm proxy subclass gets its object context injected before the setters below run.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    /**
     * Hands the raw stored string to OrderStateEnum.valueOf unchanged, with no trimming or case
     * folding, so the text must match what valueOf accepts.
     */
    public OrderStateEnum getOrderStateEnum()
    {
        return OrderStateEnum.valueOf(realmGet$state());
    }

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName(value = "state")
    private String state;

    @Override
    public long getMaxAge()
    {
        return realmGet$_maxAge();
    }

    public String getState()
    {
        return realmGet$state();
    }

    public void setCreatedOn(@NonNull Date date)
    {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date's epoch milliseconds directly, not an offset from the creation time.
     */
    public void setMaxAge(@NonNull Date date)
    {
        realmSet$_maxAge(date.getTime());
    }

    public void setState(String state)
    {
        realmSet$state(state);
    }

    /**
     * Derives max age from the stored creation time through RootStorage's two-argument getMaxAge,
     * so any setCreatedOn call must come first to affect the result.
     */
    public void setTtl(long ttl)
    {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long realmGet$_createdOn()
    {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge()
    {
        return _maxAge;
    }

    @Override
    public String realmGet$state()
    {
        return state;
    }

    @Override
    public void realmSet$_createdOn(long createdOn)
    {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge)
    {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$state(String state)
    {
        this.state = state;
    }

}

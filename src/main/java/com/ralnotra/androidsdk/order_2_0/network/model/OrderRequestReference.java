/*
 * Holds a source string and an ID as a Realm-storable model that Gson fills from the JSON keys
 * "source" and "ID". It also carries a creation time and a max-age value used through RootStorage.
 * Every field is read and written only through the realmGet$/realmSet$ accessors, which a Realm
 * proxy subclass overrides, and the public getters, setters and chaining methods all route through
 * them. Equality, hashing and the text form use just source and ID.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestReference implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxyInterface
{
    /**
     * Stamps creation with the current clock time in epoch milliseconds and sets max age to -1.
     * Both keep those values until setCreatedOn, setMaxAge or setTtl replaces them.
     */
    public OrderRequestReference()
    {
        // A Realm proxy subclass gets its object context injected first, so the setters below run
        // against an initialised proxy.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$source(null);
        realmSet$ID(null);
    }

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName(value = "source")
    private String source;

    @SerializedName(value = "ID")
    private String ID;

    /**
     * Stores source and returns this same instance so calls chain, e.g. new
     * OrderRequestReference().source(s).ID(id) sets both in one expression.
     */
    public OrderRequestReference source(String source)
    {
        realmSet$source(source);
        return this;
    }

    public OrderRequestReference ID(String ID)
    {
        realmSet$ID(ID);
        return this;
    }

    public String getID()
    {
        return realmGet$ID();
    }

    @Override
    public long getMaxAge()
    {
        return realmGet$_maxAge();
    }

    public String getSource()
    {
        return realmGet$source();
    }

    public void setCreatedOn(@NonNull Date date)
    {
        realmSet$_createdOn(date.getTime());
    }

    public void setID(String ID)
    {
        realmSet$ID(ID);
    }

    /**
     * Stores the date's epoch milliseconds as an absolute value, unlike setTtl, which derives the
     * value from the stored creation time.
     */
    public void setMaxAge(@NonNull Date date)
    {
        realmSet$_maxAge(date.getTime());
    }

    public void setSource(String source)
    {
        realmSet$source(source);
    }

    /**
     * Passes the stored creation time and ttl to the two-argument getMaxAge from RootStorage and
     * keeps its result. Call setCreatedOn first if a time other than construction time should
     * count, since a later setCreatedOn does not recompute max age.
     */
    public void setTtl(long ttl)
    {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance is never equal to an
        // instance of a subclass, such as a Realm proxy.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        OrderRequestReference orderRequestReference = (OrderRequestReference)o;
        return Objects.equals(realmGet$source(), orderRequestReference.realmGet$source()) &&
                Objects.equals(realmGet$ID(), orderRequestReference.realmGet$ID());
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash equally; the
     * timestamps are left out of both.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$source(), realmGet$ID());
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderRequestReference {\n");

        sb.append("    source: ").append(toIndentedString(realmGet$source())).append("\n");
        sb.append("    ID: ").append(toIndentedString(realmGet$ID())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o)
    {
        // A null field prints as the text null. Otherwise each newline gains four spaces, so
        // "a\nb" becomes "a\n    b" and nested output lines up under its label.
        if (o == null)
        {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public String realmGet$ID()
    {
        return ID;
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
    public String realmGet$source()
    {
        return source;
    }

    @Override
    public void realmSet$ID(String ID)
    {
        this.ID = ID;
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
    public void realmSet$source(String source)
    {
        this.source = source;
    }

}

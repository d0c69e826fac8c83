/*
 * Models the response to an order update: a result string, a comment, a cart validation failure
 * and the resulting order. Gson fills these from JSON keys of the same names, and the model also
 * carries a creation time and a max-age value used through RootStorage. Values can be set through
 * plain setters or through chaining methods that return this, and every path goes through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides. equals, hashCode and
 * toString cover the four response fields and defer to CartValidationResult and Order for the
 * nested parts.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderUpdateResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * Order update response object.
 * <p>
 */
@RealmClass
public class OrderUpdateResult implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderUpdateResultRealmProxyInterface
{
    /**
     * Stamps creation with the current epoch milliseconds and sets max age to -1. It then sets the
     * four response fields to null through their setters.
     */
    public OrderUpdateResult()
    {
        // A Realm proxy subclass gets its object context injected first, so the setter calls below
        // act on an initialised proxy.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$result(null);
        realmSet$resultComment(null);
        realmSet$cartValidationFailureResult(null);
        realmSet$order(null);
    }

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;


    /**
     * Order result
     * <p>
     */
    @SerializedName(value = "result")
    private String result;

    @SerializedName(value = "resultComment")
    private String resultComment;

    @SerializedName(value = "cartValidationFailureResult")
    private CartValidationResult cartValidationFailureResult;

    @SerializedName(value = "order")
    private Order order;

    /**
     * Each chaining method stores its value and returns the same instance, so new
     * OrderUpdateResult().result(r).order(o) fills two fields in one expression.
     */
    public OrderUpdateResult result(String result)
    {
        realmSet$result(result);
        return this;
    }

    public OrderUpdateResult resultComment(String resultComment)
    {
        realmSet$resultComment(resultComment);
        return this;
    }

    /**
     * Chaining form of setCartValidationFailureResult; it stores the nested object as given.
     */
    public OrderUpdateResult cartValidationFailureResult(CartValidationResult cartValidationFailureResult)
    {
        realmSet$cartValidationFailureResult(cartValidationFailureResult);
        return this;
    }

    public OrderUpdateResult order(Order order)
    {
        realmSet$order(order);
        return this;
    }

    public CartValidationResult getCartValidationFailureResult()
    {
        return realmGet$cartValidationFailureResult();
    }

    @Override
    public long getMaxAge()
    {
        return realmGet$_maxAge();
    }

    public Order getOrder()
    {
        return realmGet$order();
    }

    public String getResult()
    {
        return realmGet$result();
    }

    public String getResultComment()
    {
        return realmGet$resultComment();
    }

    public void setCartValidationFailureResult(CartValidationResult cartValidationFailureResult)
    {
        realmSet$cartValidationFailureResult(cartValidationFailureResult);
    }

    public void setCreatedOn(@NonNull Date date)
    {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Keeps the date as absolute epoch milliseconds, independent of the stored creation time.
     */
    public void setMaxAge(@NonNull Date date)
    {
        realmSet$_maxAge(date.getTime());
    }

    public void setOrder(Order order)
    {
        realmSet$order(order);
    }

    public void setResult(String result)
    {
        realmSet$result(result);
    }

    public void setResultComment(String resultComment)
    {
        realmSet$resultComment(resultComment);
    }

    /**
     * Computes max age from the stored creation time and ttl through RootStorage's two-argument
     * getMaxAge. A later setCreatedOn call does not redo this computation.
     */
    public void setTtl(long ttl)
    {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Using getClass instead of instanceof means an instance of a subclass, such as a Realm
        // proxy, never equals a plain instance.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        OrderUpdateResult orderUpdateResult = (OrderUpdateResult)o;
        // All four response fields must match, with the nested failure result and order compared
        // by their own equals. The timestamps play no part.
        return Objects.equals(realmGet$result(), orderUpdateResult.realmGet$result()) &&
                Objects.equals(realmGet$resultComment(), orderUpdateResult.realmGet$resultComment()) &&
                Objects.equals(realmGet$cartValidationFailureResult(), orderUpdateResult.realmGet$cartValidationFailureResult()) &&
                Objects.equals(realmGet$order(), orderUpdateResult.realmGet$order());
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields used by equals, so equal results hash alike.
        return Objects.hash(realmGet$result(), realmGet$resultComment(), realmGet$cartValidationFailureResult(),
                realmGet$order());
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderUpdateResult {\n");

        sb.append("    result: ").append(toIndentedString(realmGet$result())).append("\n");
        sb.append("    resultComment: ").append(toIndentedString(realmGet$resultComment())).append("\n");
        // Nested objects print through their own toString, and toIndentedString indents their
        // extra lines by four spaces.
        sb.append("    cartValidationFailureResult: ").append(toIndentedString(realmGet$cartValidationFailureResult())).append("\n");
        sb.append("    order: ").append(toIndentedString(realmGet$order())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o)
    {
        // A null value prints as null. Otherwise every newline gets four spaces after it, so
        // "p\nq" becomes "p\n    q".
        if (o == null)
        {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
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
    public CartValidationResult realmGet$cartValidationFailureResult()
    {
        return cartValidationFailureResult;
    }

    @Override
    public Order realmGet$order()
    {
        return order;
    }

    @Override
    public String realmGet$result()
    {
        return result;
    }

    @Override
    public String realmGet$resultComment()
    {
        return resultComment;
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
    public void realmSet$cartValidationFailureResult(CartValidationResult cartValidationFailureResult)
    {
        this.cartValidationFailureResult = cartValidationFailureResult;
    }

    @Override
    public void realmSet$order(Order order)
    {
        this.order = order;
    }

    @Override
    public void realmSet$result(String result)
    {
        this.result = result;
    }

    @Override
    public void realmSet$resultComment(String resultComment)
    {
        this.resultComment = resultComment;
    }

}

/*
 * Stores an order summary as a Realm object keyed by orderSummaryId. It holds the order state, a
 * delivery status, a restaurant code, a short code and channel data, plus a creation time and a
 * max-age value used through RootStorage. The data fields carry no SerializedName, so Gson matches
 * JSON keys to the field names exactly as written. All reads and writes pass through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides. equals, hashCode and
 * toString cover the six data fields and defer to DeliveryStatus and OrderChannelData for the
 * nested parts.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderSummaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * Order summary information
 * <p>
 */
@RealmClass
public class OrderSummary implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderSummaryRealmProxyInterface
{
    /**
     * Stamps creation with the current epoch milliseconds and sets max age to -1. The six data
     * fields start as null by Java default.
     */
    public OrderSummary()
    {
        // A Realm proxy subclass gets its object context injected before the setters below run.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;


    /**
     * order state
     * <p>
     */
    private String orderState;

    /**
     * Nested object whose own equals and toString decide how this summary compares and prints.
     */
    private DeliveryStatus deliveryStatus;

    /**
     * restaurant ORB code
     * <p>
     */
    private String restaurantORBCode;

    /**
     * Realm primary key, so within one Realm each stored OrderSummary needs a distinct value here.
     */
    @PrimaryKey
    private String orderSummaryId;

    private String shortCode;

    /**
     * Nested object that also takes part in equals, hashCode and toString through its own methods.
     */
    private OrderChannelData channelData;

    public OrderChannelData getChannelData()
    {
        return realmGet$channelData();
    }

    public DeliveryStatus getDeliveryStatus()
    {
        return realmGet$deliveryStatus();
    }

    @Override
    public long getMaxAge()
    {
        return realmGet$_maxAge();
    }

    public String getOrderState()
    {
        return realmGet$orderState();
    }

    public String getOrderSummaryId()
    {
        return realmGet$orderSummaryId();
    }

    public String getRestaurantORBCode()
    {
        return realmGet$restaurantORBCode();
    }

    public String getShortCode()
    {
        return realmGet$shortCode();
    }

    public void setChannelData(OrderChannelData channelData)
    {
        realmSet$channelData(channelData);
    }

    public void setCreatedOn(@NonNull Date date)
    {
        realmSet$_createdOn(date.getTime());
    }

    public void setDeliveryStatus(DeliveryStatus deliveryStatus)
    {
        realmSet$deliveryStatus(deliveryStatus);
    }

    /**
     * Stores the date's epoch milliseconds as an absolute value, whereas setTtl computes the value
     * from the creation time.
     */
    public void setMaxAge(@NonNull Date date)
    {
        realmSet$_maxAge(date.getTime());
    }

    public void setOrderState(String orderState)
    {
        realmSet$orderState(orderState);
    }

    public void setOrderSummaryId(String orderSummaryId)
    {
        realmSet$orderSummaryId(orderSummaryId);
    }

    public void setRestaurantORBCode(String restaurantORBCode)
    {
        realmSet$restaurantORBCode(restaurantORBCode);
    }

    public void setShortCode(String shortCode)
    {
        realmSet$shortCode(shortCode);
    }

    /**
     * Feeds the stored creation time and ttl to RootStorage's two-argument getMaxAge and keeps its
     * result. Set the creation time beforehand if it should differ from construction time.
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
        // Matching on getClass means an instance of a subclass, such as a Realm proxy, never
        // equals a plain instance.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        OrderSummary orderSummary = (OrderSummary)o;
        // All six data fields must match, with the nested objects compared by their own equals.
        // The two timestamps are ignored, so a copy with a newer creation time still counts as
        // equal.
        return Objects.equals(realmGet$orderState(), orderSummary.realmGet$orderState()) &&
                Objects.equals(realmGet$deliveryStatus(), orderSummary.realmGet$deliveryStatus()) &&
                Objects.equals(realmGet$restaurantORBCode(), orderSummary.realmGet$restaurantORBCode()) &&
                Objects.equals(realmGet$orderSummaryId(), orderSummary.realmGet$orderSummaryId()) &&
                Objects.equals(realmGet$shortCode(), orderSummary.realmGet$shortCode()) &&
                Objects.equals(realmGet$channelData(), orderSummary.realmGet$channelData());
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields that equals compares, keeping equal summaries in the same hash
        // bucket.
        return Objects.hash(realmGet$orderState(), realmGet$deliveryStatus(), realmGet$restaurantORBCode(),
                realmGet$orderSummaryId(), realmGet$shortCode(), realmGet$channelData());
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderSummary {\n");

        sb.append("    orderState: ").append(toIndentedString(realmGet$orderState())).append("\n");
        // The nested status prints through its own toString; toIndentedString shifts any extra
        // lines four spaces right.
        sb.append("    deliveryStatus: ").append(toIndentedString(realmGet$deliveryStatus())).append("\n");
        sb.append("    restaurantORBCode: ").append(toIndentedString(realmGet$restaurantORBCode())).append("\n");
        sb.append("    orderSummaryId: ").append(toIndentedString(realmGet$orderSummaryId())).append("\n");
        sb.append("    shortCode: ").append(toIndentedString(realmGet$shortCode())).append("\n");
        sb.append("    channelData: ").append(toIndentedString(realmGet$channelData())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o)
    {
        // A null field prints as null. Otherwise "x\ny" turns into "x\n    y", so multi-line
        // nested output stays under its label.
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
    public OrderChannelData realmGet$channelData()
    {
        return channelData;
    }

    @Override
    public DeliveryStatus realmGet$deliveryStatus()
    {
        return deliveryStatus;
    }

    @Override
    public String realmGet$orderState()
    {
        return orderState;
    }

    @Override
    public String realmGet$orderSummaryId()
    {
        return orderSummaryId;
    }

    @Override
    public String realmGet$restaurantORBCode()
    {
        return restaurantORBCode;
    }

    @Override
    public String realmGet$shortCode()
    {
        return shortCode;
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
    public void realmSet$channelData(OrderChannelData channelData)
    {
        this.channelData = channelData;
    }

    @Override
    public void realmSet$deliveryStatus(DeliveryStatus deliveryStatus)
    {
        this.deliveryStatus = deliveryStatus;
    }

    @Override
    public void realmSet$orderState(String orderState)
    {
        this.orderState = orderState;
    }

    @Override
    public void realmSet$orderSummaryId(String orderSummaryId)
    {
        this.orderSummaryId = orderSummaryId;
    }

    @Override
    public void realmSet$restaurantORBCode(String restaurantORBCode)
    {
        this.restaurantORBCode = restaurantORBCode;
    }

    @Override
    public void realmSet$shortCode(String shortCode)
    {
        this.shortCode = shortCode;
    }

}

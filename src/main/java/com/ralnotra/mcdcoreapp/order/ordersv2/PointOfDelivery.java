/*
 * Lists each point of delivery that the check-in screens can offer, pairing two string resources
 * and an icon with a FulfillmentArea and a closed flag. The store area and the channel are not
 * stored here but read through that FulfillmentArea, so the ordering API values for a choice come
 * from its FulfillmentArea constant. Each of in store, curbside, drive thru and table service has
 * four closed variants that keep its title, icon and area and change only the description and the
 * flag. The getters return resource ids, which the caller resolves against a Context.
 */
package com.ralnotra.mcdcoreapp.order.ordersv2;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ralnotra.mcdcoreapp.R;

/**
 * A point of delivery offered at check-in: its title, description and icon, the store area and
 * channel it is ordered with, and whether it is closed (the _CLOSED_ variants).
 */
public enum PointOfDelivery {
    /**
     * Eat in and take out share their description but not their area: EAT_IN goes through
     * LobbyTray to FRONT_COUNTER on GMA_EATIN, and TAKE_OUT goes through LobbyPickup to
     * FRONT_COUNTER on GMA_PICKUP.
     */
    EAT_IN(R.string.inside_opt_eat_in, R.string.pay_now_checkin, R.drawable.point_of_delivery_eat_in, FulfillmentArea.LobbyTray, false),
    TAKE_OUT(R.string.description_order_gate_bag_it_up, R.string.pay_now_checkin, R.drawable.point_of_delivery_take_out, FulfillmentArea.LobbyPickup, false),
    /**
     * IN_STORE maps to the same LobbyPickup as TAKE_OUT, so both send FRONT_COUNTER with
     * GMA_PICKUP; only the title, description and icon tell them apart.
     */
    IN_STORE(R.string.pod_inside_text, R.string.pod_inside_sub_text, R.drawable.point_of_delivery_in_store, FulfillmentArea.LobbyPickup, false),
    /**
     * The four closed variants differ by description only: one with a reopen time, one without a
     * time, a plain closed text and one that reopens tomorrow. The same pattern repeats for the
     * three areas below.
     */
    IN_STORE_CLOSED_WITH_REOPEN_TIME(R.string.pod_inside_text, R.string.pod_closed_reopen_time, R.drawable.point_of_delivery_in_store, FulfillmentArea.LobbyPickup, true),
    IN_STORE_CLOSED_NO_TIME(R.string.pod_inside_text, R.string.currently_close, R.drawable.point_of_delivery_in_store, FulfillmentArea.LobbyPickup, true),
    IN_STORE_CLOSED_NO_MSG(R.string.pod_inside_text, R.string.pod_closed, R.drawable.point_of_delivery_in_store, FulfillmentArea.LobbyPickup, true),
    IN_STORE_CLOSED_REOPEN_TOMORROW(R.string.pod_inside_text, R.string.currently_closed_re_opens_tomorrow, R.drawable.point_of_delivery_in_store, FulfillmentArea.LobbyPickup, true),
    CURBSIDE(R.string.pod_curbside_text, R.string.pod_curbside_sub_text, R.drawable.point_of_delivery_curbside, FulfillmentArea.Curbside, false),
    CURBSIDE_CLOSED_WITH_REOPEN_TIME(R.string.pod_curbside_text, R.string.pod_closed_reopen_time, R.drawable.point_of_delivery_curbside, FulfillmentArea.Curbside, true),
    CURBSIDE_CLOSED_NO_TIME(R.string.pod_curbside_text, R.string.currently_close, R.drawable.point_of_delivery_curbside, FulfillmentArea.Curbside, true),
    CURBSIDE_CLOSED_NO_MSG(R.string.pod_curbside_text, R.string.pod_closed, R.drawable.point_of_delivery_curbside, FulfillmentArea.Curbside, true),
    CURBSIDE_CLOSED_REOPEN_TOMORROW(R.string.pod_curbside_text, R.string.currently_closed_re_opens_tomorrow, R.drawable.point_of_delivery_curbside, FulfillmentArea.Curbside, true),
    DRIVE_THRU(R.string.pod_drive_thru_text, R.string.pod_drive_thru_sub_text, R.drawable.point_of_delivery_drive_thru, FulfillmentArea.DriveThrough, false),
    DRIVE_THRU_CLOSED_WITH_REOPEN_TIME(R.string.pod_drive_thru_text, R.string.pod_closed_reopen_time, R.drawable.point_of_delivery_drive_thru, FulfillmentArea.DriveThrough, true),
    DRIVE_THRU_CLOSED_NO_TIME(R.string.pod_drive_thru_text, R.string.currently_close, R.drawable.point_of_delivery_drive_thru, FulfillmentArea.DriveThrough, true),
    DRIVE_THRU_CLOSED_NO_MSG(R.string.pod_drive_thru_text, R.string.pod_closed, R.drawable.point_of_delivery_drive_thru, FulfillmentArea.DriveThrough, true),
    DRIVE_THRU_CLOSED_REOPEN_TOMORROW(R.string.pod_drive_thru_text, R.string.currently_closed_re_opens_tomorrow, R.drawable.point_of_delivery_drive_thru, FulfillmentArea.DriveThrough, true),
    /**
     * Table service resolves through TableService to TABLE_SERVICE on GMA_EATIN, the same channel
     * as EAT_IN but a different store area.
     */
    TABLE_SERVICE(R.string.order_pod_table, R.string.pod_table_service_description, R.drawable.point_of_delivery_table_service, FulfillmentArea.TableService, false),
    TABLE_SERVICE_CLOSED_WITH_REOPEN_TIME(R.string.order_pod_table, R.string.pod_closed_reopen_time, R.drawable.point_of_delivery_table_service, FulfillmentArea.TableService, true),
    TABLE_SERVICE_CLOSED_NO_TIME(R.string.order_pod_table, R.string.currently_close, R.drawable.point_of_delivery_table_service, FulfillmentArea.TableService, true),
    TABLE_SERVICE_CLOSED_NO_MSG(R.string.order_pod_table, R.string.pod_closed, R.drawable.point_of_delivery_table_service, FulfillmentArea.TableService, true),
    TABLE_SERVICE_CLOSED_REOPEN_TOMORROW(R.string.order_pod_table, R.string.currently_closed_re_opens_tomorrow, R.drawable.point_of_delivery_table_service, FulfillmentArea.TableService, true);

    /**
     * These are resource ids, not text, so constants that share an id show the same words, as
     * every _CLOSED_NO_TIME variant does with currently_close.
     */
    @StringRes
    private final int title;
    @StringRes
    private final int description;
    @DrawableRes
    private final int icon;
    private final FulfillmentArea fulfillmentArea;
    private final boolean closed;

    PointOfDelivery(@StringRes int title, @StringRes int description, @DrawableRes int icon, FulfillmentArea fulfillmentArea, boolean closed) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.fulfillmentArea = fulfillmentArea;
        this.closed = closed;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * True for each of the sixteen _CLOSED_ constants and false for the six others.
     */
    public boolean isClosed() {
        return closed;
    }

    /** The store area value sent in the OrderFulfillmentArea. */
    public String getStoreArea() {
        // A closed variant sends the same value as its open one; for example,
        // CURBSIDE_CLOSED_NO_TIME gives "CURBSIDE" just as CURBSIDE does.
        return fulfillmentArea.getStoreArea().getValue();
    }

    /** The channel string the cart is placed on. */
    public String getChannel() {
        // Resolved in two hops, first the FulfillmentArea and then its Channel. For DRIVE_THRU
        // this yields "GMA_PICKUP", the same value as curbside and in store.
        return fulfillmentArea.getChannel().getChannelString();
    }
}

package com.ralnotra.mcdcoreapp.order.ordersv2;

/**
 * Where an order is handed over: the store area sent in an OrderFulfillmentArea and the channel
 * the cart is placed on.
 */
public enum FulfillmentArea {
    LobbyPickup(StoreArea.FRONT_COUNTER, Channel.PICKUP),
    LobbyTray(StoreArea.FRONT_COUNTER, Channel.EATIN),
    DriveThrough(StoreArea.DRIVE_THRU, Channel.PICKUP),
    Curbside(StoreArea.CURBSIDE, Channel.PICKUP),
    TableService(StoreArea.TABLE_SERVICE, Channel.EATIN),
    Delivery(StoreArea.DELIVERY, Channel.DELIVERY);

    private final StoreArea storeArea;
    private final Channel channel;

    FulfillmentArea(StoreArea storeArea, Channel channel) {
        this.storeArea = storeArea;
        this.channel = channel;
    }

    public StoreArea getStoreArea() {
        return storeArea;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * The store area values of the ordering API.
     */
    public enum StoreArea {
        FRONT_COUNTER("FRONT_COUNTER"),
        DRIVE_THRU("DRIVE_THRU"),
        CURBSIDE("CURBSIDE"),
        TABLE_SERVICE("TABLE_SERVICE"),
        DELIVERY("DELIVERY");

        private final String value;

        StoreArea(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}

package com.ralnotra.mcdcoreapp.order.ordersv2;

/**
 * The ordering channel of a cart or order, with the channel string the ordering API takes.
 */
public enum Channel {
    PICKUP("GMA_PICKUP"),
    DELIVERY("GMA_DELIVERY"),
    EATIN("GMA_EATIN");

    private final String channelString;

    Channel(String channelString) {
        this.channelString = channelString;
    }

    public String getChannelString() {
        return channelString;
    }
}

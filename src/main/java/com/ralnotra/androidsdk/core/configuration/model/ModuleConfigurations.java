/*
 * Gson fills each block from the JSON key named on its field. A block missing from the JSON leaves
 * its getter returning null, and a missing geoDistanceTTL reads as 0.
 */
package com.ralnotra.androidsdk.core.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * The per-module settings blocks of the SDK configuration.
 */
public class ModuleConfigurations {

    @SerializedName("account")
    private AccountConfiguration account;

    @SerializedName("address")
    private AddressConfiguration address;

    @SerializedName("ordering")
    private OrderingConfiguration ordering;

    @SerializedName("network")
    private NetworkConfiguration network;

    /**
     * Seconds that a search of restaurants by distance is answered from the cache.
     */
    @SerializedName("geoDistanceTTL")
    private long geoDistanceTTL;

    public AccountConfiguration getAccount() {
        return account;
    }

    public AddressConfiguration getAddress() {
        return address;
    }

    public OrderingConfiguration getOrdering() {
        return ordering;
    }

    public NetworkConfiguration getNetwork() {
        return network;
    }

    public long getGeoDistanceTTL() {
        return geoDistanceTTL;
    }

    /**
     * The only setter here, so the network block is the one part that can be replaced after
     * parsing.
     */
    public void setNetwork(final NetworkConfiguration network) {
        this.network = network;
    }
}

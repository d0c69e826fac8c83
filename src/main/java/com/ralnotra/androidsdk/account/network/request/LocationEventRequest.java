/*
 * Request for the locationEvent endpoint with every AccountBaseRequest default.
 */
package com.ralnotra.androidsdk.account.network.request;

public class LocationEventRequest<T> extends AccountBaseRequest<T> {
    @Override
    public String getEndpointName() {
        return "locationEvent";
    }
}

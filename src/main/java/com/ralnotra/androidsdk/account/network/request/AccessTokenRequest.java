/*
 * Request that exchanges a caller-supplied token for a TokenInfo at the accessToken endpoint,
 * sending the token as a Bearer authorization header. The result is mapped with
 * RequestMapperTokenInfo, and the request reports priority 3.
 */
package com.ralnotra.androidsdk.account.network.request;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.mapper.RequestMapperTokenInfo;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDUtils;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AccessTokenRequest<T> extends AccountBaseRequest<T> {
    public String token;

    public AccessTokenRequest(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // Headers are built from scratch rather than from super.getHeaders(), so only the headers
        // added here are returned. Capacity 1 is just a starting size; the map grows if sensor
        // data is added as well.
        final Map<String, String> headers = new ArrayMap<>(1);
        // The sensor-data header is added only when an endpoint exists, its Akamai flag is on and
        // the sensor data is non-empty; otherwise only authorization is sent.
        if (getEndpoint() != null && getEndpoint().isAkamaiEnabled()) {
            final String sensorData = McDUtils.getAkamaiSensorData();
            if (EmptyChecker.isNotEmpty(sensorData)) {
                headers.put("X-acf-sensor-data", sensorData);
            }
        }
        headers.put("authorization", "Bearer " + token);
        return headers;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return TokenInfo.class;
    }

    @Override
    public String getEndpointName() {
        return "accessToken";
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperTokenInfo.class;
    }

    @Override
    public int getPriority() {
        return 3;
    }
}

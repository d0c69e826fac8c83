package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.network.request.core.MWRetryPolicy;

import io.realm.RealmList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * This class holds information for a network request.
 *
 * @param <T> type of response object to return.
 */
public interface Request<T> {

    /**
     * <p>Allowed HTTP method constants for requests.
     * </p>
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestMethods {
    }

    /**
     * <p>Allowed priority constants for requests.
     * </p>
     */
    @Retention(RetentionPolicy.SOURCE)

    @interface RequestPriority {
    }

    interface Method {
    }

    interface MethodName {
    }

    interface Priority {
    }

    /**
     * <p>Type of response object to return in this request.
     * </p>
     * @return parsed response type.
     */
    @NonNull
    Type getResponseType();

    /**
     * <p>Class of the mapper that will be used to map the response.
     * </p>
     * @return Response object.
     */
    @Nullable
    default Class<? extends RequestMapper> getMapperClass() {
        // Null means this request names no mapper class.
        return null;
    }

    /**
     * <p>Gets the identifier of the object in cache.
     * </p>
     * @return the object cache identifier
     */
    @NonNull
    String getIdentifier();

    /**
     * <p>Custom response parser that can override the default parser.</p>
     *
     * @return Response parser object.
     */
    @Nullable
    default ResponseParser getResponseParser() {
        // Null means this request supplies no parser of its own.
        return null;
    }

    /**
     * <p>Response mapper to allow the client to manipulate data before returning it to caller.
     * </p>
     * @return Response Mapper
     */
    @Nullable
    default ResponseMapper getResponseMapper() {
        // Null means no response mapper is supplied.
        return null;
    }

    /**
     * <p>HTTP method followed during request invocation.
     * </p>
     * @return HTTP Method for the request.
     */
    @RequestMethods
    int getMethod();

    /**
     * <p>A unique fully qualified URL used to execute the request.
     * </p>
     * @return Fully qualified URL.
     */
    @NonNull
    String getUrl();

    /**
     * <p>Gets endpoint of the request.
     * </p>
     * @return settings of the endpoint identifying the API.
     */
    @NonNull
    EndPointSetting getEndpoint();

    /**
     * <p>A bag of parameters to be passed along with the request.
     * </p>
     * @return Objects passed along with the request.
     */
    @NonNull
    Map<String, Object> getParams();

    /**
     * <p>Retry configuration for the requests.
     * </p>
     * @return {@link MWRetryPolicy} instance for this request.
     */
    @NonNull
    MWRetryPolicy getRetryPolicy();

    /**
     * <p>Gets the header value from your endpoint.
     * </p>
     * @return key-value pairs for headers. For example, Content-Type is a header key, and value can
     * typically be set to `application/json`.
     */
    @Nullable
    default Map<String, String> getHeaders() {
        // Null means no extra headers are supplied by this request.
        return null;
    }

    /**
     * <p>Gets request payload body.
     * </p>
     * @return byte array for request body.
     */
    @NonNull
    byte[] getBody();

    /**
     * <p>Flag informing if all the responses should be cached in storage.
     * </p>
     * @return True if cacheable, otherwise false.
     */
    default boolean isCacheable() {
        // By default responses are not cacheable, yet they are still stored and the stored copy
        // may be used, per the two defaults below.
        return false;
    }

    /**
     * <p>Flag informing if the responses should be stored.
     * </p>
     * @return True if the response should be stored, otherwise false.
     */
    default boolean shouldStore() {
        return true;
    }

    /**
     * <p>Flag informing if the stored response should be used in case we have an issue while
     * accessing network.
     * </p>
     * @return True if storage should be used
     */
    default boolean shouldUseCache() {
        return true;
    }

    /**
     * <p>Flag informing if this request requires authentication information to be included.
     * </p>
     * @return True if authentication information is to be added, otherwise false.
     */
    default boolean requiresAuth() {
        // No authentication information is requested unless an implementation overrides this.
        return false;
    }

    /**
     * <p>Gets the display Name of the request.
     * </p>
     * @return String name of the endpoint.
     */
    @Override
    @NonNull
    String toString();

    /**
     * <p>Set the storage for this request.
     *
     * @param storage cache object.
     */
    <E extends RootStorage> void setStorage(@NonNull E storage);

    /**
     * <p>Whether the response type is a {@link RealmList}.</p>
     */
    default boolean isRealmList() {
        // Only a parameterized type matches, since its toString begins with the raw class name,
        // e.g. "io.realm.RealmList<Foo>". A bare Class prints as "class io.realm.RealmList" and
        // does not match.
        final Type type = getResponseType();
        return type.toString().startsWith(RealmList.class.getName());
    }

    /**
     * <p>Name or key of the request used to store and get the response from storage (cache).</p>
     *
     * @return Returns name of request as {@link String}
     */
    @Nullable
    default String getCacheKey() {
        // Null means no explicit cache key is set for this request.
        return null;
    }

    /**
     * <p>Priority of the request.
     * </p>
     * @return request priority.
     */
    default int getPriority() {
        // Every request has priority 1 unless overridden.
        return 1;
    }

}

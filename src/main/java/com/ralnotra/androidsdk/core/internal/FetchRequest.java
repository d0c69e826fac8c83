package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.R;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.factory.ServerEvaluator;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.network.model.Pagination;
import com.ralnotra.androidsdk.core.network.model.ServerError;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.ErrorInfo;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.McDUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmList;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Runs one request when subscribed and emits its result as a list.</p>
 * <p>A request with a mapper class is cached: while its cached response is fresh (the endpoint's
 * cache time), and not found empty by the empty check, that response is emitted without a network
 * call. Otherwise the request is sent: its URL, headers (with the access token when it requires
 * authentication) and body. The status of the answer is parsed (by the request's parser or as a
 * middleware status); an error status fails with an {@link McDException} carrying the server's
 * errors and where it failed ({@link ErrorInfo}). The response data, under the request's
 * identifier, is read as the request's response type, passed through the server evaluator or
 * result mapper when one is set, stored in its mapper, and emitted. When the network can't be reached, a
 * cached response is emitted if the request allows it.</p>
 *
 * @param <Cache>  type of the emitted items.
 * @param <Server> type of the server's response data.
 */
public class FetchRequest<Cache, Server> extends Single<List<Cache>> {

    /**
     * No connection to the server.
     */
    public static final int ERROR_NO_CONNECTION = -10037;

    /**
     * The exchange with the server failed (no answer in time, or an answer that is not a status).
     */
    public static final int ERROR_NETWORK = -10020;

    /**
     * A request that requires authentication, with no access token to send.
     */
    public static final int ERROR_NO_TOKEN = -14007;

    @Nullable
    private final StorageManager storageManager;

    @NonNull
    private final Request request;

    @Nullable
    private final String requestKey;

    private boolean skipCache;

    @Nullable
    private Predicate<RealmList<Cache>> emptyCheck;

    @Nullable
    private Function<? super Server, ?> serverResultMapper;

    @Nullable
    private ServerEvaluator<? super Server, ?> serverEvaluator;

    @Nullable
    private RequestManager.NetworkCall preparedCall;

    /**
     * @param storageManager storage of the request's module, for its cached responses.
     * @param request        the request to run.
     * @param requestKey     key of the caller's transaction (for telemetry), or null.
     */
    public FetchRequest(@Nullable final StorageManager storageManager, @NonNull final Request request,
                        @Nullable final String requestKey) {
        this.storageManager = storageManager;
        this.request = request;
        this.requestKey = requestKey;
    }

    /**
     * Goes to the network even when a fresh cached response exists.
     */
    @NonNull
    public FetchRequest<Cache, Server> skipCache() {
        skipCache = true;
        return this;
    }

    /**
     * @param check tells whether a cached response is to be treated as missing.
     */
    @NonNull
    public FetchRequest<Cache, Server> withEmptyCheck(@NonNull final Predicate<RealmList<Cache>> check) {
        emptyCheck = check;
        return this;
    }

    /**
     * @param mapper turns the server's response into what is emitted (a collection is emitted as
     *               its items).
     */
    @NonNull
    public FetchRequest<Cache, Server> withServerResultMapper(@NonNull final Function<? super Server, ?> mapper) {
        serverResultMapper = mapper;
        return this;
    }

    /**
     * @param evaluator runs on the server's response and gives what is emitted.
     */
    @NonNull
    public FetchRequest<Cache, Server> withServerEvaluator(@NonNull final ServerEvaluator<? super Server, ?> evaluator) {
        serverEvaluator = evaluator;
        return this;
    }

    /**
     * Builds the HTTP call now (URL, headers, body), so that a request that can't be built fails
     * here; otherwise it is built when the request is sent.
     */
    @NonNull
    public FetchRequest<Cache, Server> prepare() {
        preparedCall = buildCall(null);
        return this;
    }

    @Override
    protected void subscribeActual(@NonNull final SingleObserver<? super List<Cache>> observer) {
        final Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        final List<Cache> result;
        try {
            result = execute();
        } catch (final Throwable error) {
            Exceptions.throwIfFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(result);
        }
    }

    @NonNull
    private List<Cache> execute() throws Exception {
        final Class<? extends RequestMapper> mapperClass = request.getMapperClass();
        final RequestMapper cached = mapperClass == null ? null : readCache(mapperClass);
        if (cached != null && !skipCache && request.isCacheable() && isFresh(cached) && !isEmpty(cached)) {
            return cachedItems(cached);
        }
        RequestManager.NetworkCall call = preparedCall != null && cached == null ? preparedCall
                : buildCall(cached == null ? null : cached.getETag());
        NetworkResponse response;
        final TimeProfileMetric metric = startMetric();
        try {
            publishRequest(call);
            try {
                response = RequestManager.getInstance().send(call);
            } catch (final VolleyError error) {
                // A signed-in request whose token the server refused (401) is sent once more
                // with a refreshed token.
                final TokenProvider provider = CoreManager.getTokenManager().getTokenProvider();
                if (error.networkResponse == null || error.networkResponse.statusCode != 401 || provider == null
                        || !call.getHeaders().containsKey("Authorization") || provider.refreshAccessToken() == null) {
                    throw error;
                }
                call = buildCall(cached == null ? null : cached.getETag());
                response = RequestManager.getInstance().send(call);
            }
        } catch (final VolleyError error) {
            final McDException exception = toException(error);
            exception.setErrorInfo(new ErrorInfo(call.getUrl(),
                    error.networkResponse == null ? 0 : error.networkResponse.statusCode, exception.getErrorCode()));
            reportException(exception);
            if (cached != null && request.shouldUseCache() && isConnectionError(exception)) {
                McDLog.debug("FetchRequest", request, "network failed, using the cached response");
                return cachedItems(cached);
            }
            throw exception;
        } finally {
            endMetric(metric);
        }
        if (response.statusCode == 304 && cached != null) {
            return cachedItems(cached);
        }
        final MWStatus status = parse(response);
        status.setStatusCode(response.statusCode);
        if (!status.isSuccess()) {
            final McDException exception = toException(status);
            exception.setErrorInfo(new ErrorInfo(call.getUrl(), response.statusCode, exception.getErrorCode()));
            reportException(exception);
            throw exception;
        }
        final Server server = read(status);
        // The server functions run first: what they give (with what they complete in the
        // response, such as the details of a restaurant) is stored, so that the cache emits it too.
        final Object result = applyServerFunctions(server);
        if (mapperClass != null && request.shouldStore() && storageManager != null) {
            store(mapperClass, result, status.getPagination(), response.headers == null ? null : response.headers.get("ETag"));
        }
        return toItems(result);
    }

    @NonNull
    private RequestManager.NetworkCall buildCall(@Nullable final String eTag) {
        final String url = sentUrl();
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> requestHeaders = request.getHeaders();
        if (requestHeaders != null) {
            headers.putAll(requestHeaders);
        }
        if (request.requiresAuth()) {
            headers.put("Authorization", "Bearer " + getAccessToken());
        } else {
            // The server knows the signed-in customer by the token, so every request sends it
            // while one is held (a guest sends none).
            final TokenProvider provider = CoreManager.getTokenManager().getTokenProvider();
            final String token = provider == null ? null : provider.getAccessToken();
            if (token != null && !token.isEmpty() && !hasHeader(headers, "Authorization")) {
                headers.put("Authorization", "Bearer " + token);
            }
        }
        if (eTag != null) {
            headers.put("If-None-Match", eTag);
        }
        return new RequestManager.NetworkCall(request.getMethod(), url, headers, request.getBody(),
                request.getPriority(), request.getRetryPolicy());
    }

    /**
     * @return the URL the request is sent to, with its query string: the key of its cached
     * response, so that requests with other parameters have their own.
     */
    @NonNull
    private String sentUrl() {
        return request instanceof MWBaseRequest ? ((MWBaseRequest<?>) request).getQueryUrl() : request.getUrl();
    }

    private static boolean hasHeader(@NonNull final Map<String, String> headers, @NonNull final String name) {
        for (final String key : headers.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private static String getAccessToken() {
        final TokenProvider provider = CoreManager.getTokenManager().getTokenProvider();
        final String token = provider == null ? null : provider.getAccessToken();
        if (token == null || token.isEmpty()) {
            throw new McDException(ERROR_NO_TOKEN);
        }
        return token;
    }

    @NonNull
    private MWStatus parse(@NonNull final NetworkResponse response) {
        final String body = response.data == null ? "" : new String(response.data, StandardCharsets.UTF_8);
        final ResponseParser parser = request.getResponseParser();
        try {
            final MWStatus status = parser != null ? parser.parse(body) : McDUtils.getGson().fromJson(body, MWStatus.class);
            if (status == null) {
                throw new McDException(ERROR_NETWORK);
            }
            return status;
        } catch (final JsonParseException e) {
            throw new McDException(ERROR_NETWORK, e);
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private Server read(@NonNull final MWStatus status) {
        final JsonElement element = status.getResponse(request.getIdentifier());
        try {
            return (Server) McDUtils.getGson().fromJson(element, request.getResponseType());
        } catch (final JsonParseException e) {
            throw new McDException(ERROR_NETWORK, e);
        }
    }

    @Nullable
    private Object applyServerFunctions(@NonNull final Server server) throws Exception {
        if (serverEvaluator != null) {
            return serverEvaluator.evaluate() ? serverEvaluator.transform(server) : server;
        }
        if (serverResultMapper != null) {
            return serverResultMapper.apply(server);
        }
        return server;
    }

    @Nullable
    private RequestMapper readCache(@NonNull final Class<? extends RequestMapper> mapperClass) {
        if (storageManager == null) {
            return null;
        }
        final Storage storage = storageManager.getStorage();
        try {
            return CacheHelper.getCachedData(storage, mapperClass, true, sentUrl());
        } finally {
            storage.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void store(@NonNull final Class<? extends RequestMapper> mapperClass, @Nullable final Object server,
                       @Nullable final Pagination pagination, @Nullable final String eTag) throws Exception {
        final String urlHash = CacheHelper.getUrlHash(sentUrl());
        RequestMapper mapper = mapperClass.getDeclaredConstructor().newInstance();
        mapper.setUrlHash(urlHash);
        mapper.setCachedResponse(toRealmList(server));
        final long ttlSeconds = request instanceof MWBaseRequest ? ((MWBaseRequest<?>) request).getCacheTtl() : 0;
        mapper.setTtl(new Date(System.currentTimeMillis() + ttlSeconds * 1000L));
        mapper.setETag(eTag);
        if (pagination != null) {
            pagination.setUrlHash(urlHash);
            mapper.setPagination(pagination);
        }
        final ResponseMapper responseMapper = request.getResponseMapper();
        if (responseMapper != null) {
            mapper = responseMapper.map(mapper, urlHash);
        }
        final Storage storage = storageManager.getStorage();
        try {
            if (storage.save(mapper)) {
                storage.commit();
            }
        } finally {
            storage.close();
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static RealmList toRealmList(@Nullable final Object value) {
        final RealmList list = new RealmList();
        if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private List<Cache> toItems(@Nullable final Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<Cache>) value);
        }
        return value == null ? Collections.emptyList() : Collections.singletonList((Cache) value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private List<Cache> cachedItems(@NonNull final RequestMapper cached) {
        return new ArrayList<>((Collection<Cache>) cached.getCachedResponse());
    }

    private static boolean isFresh(@NonNull final RequestMapper cached) {
        final Date ttl = cached.getTtl();
        return ttl != null && ttl.after(new Date());
    }

    @SuppressWarnings("unchecked")
    private boolean isEmpty(@NonNull final RequestMapper cached) throws Exception {
        final RealmList<Cache> items = cached.getCachedResponse();
        return emptyCheck != null && emptyCheck.test(items);
    }

    private static boolean isConnectionError(@NonNull final McDException exception) {
        return exception.getErrorCode() == ERROR_NO_CONNECTION || exception.getErrorCode() == ERROR_NETWORK;
    }

    /**
     * An error answer that holds a status gives the status's error; otherwise the code tells a
     * missing connection from another network failure.
     */
    @NonNull
    private McDException toException(@NonNull final VolleyError error) {
        final NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                final MWStatus status = parse(response);
                status.setStatusCode(response.statusCode);
                if (status.getErrors() != null || status.getResultCode() != 0) {
                    return toException(status);
                }
            } catch (final McDException ignored) {
                // not a status: reported as a network failure below
            }
        }
        // The failure is told in the SDK's own words, as the server's errors are (the text of its
        // code), not as the connection's exception text; the cause stays with it for the logs.
        final McDException exception = error instanceof NoConnectionError
                ? new McDException(ERROR_NO_CONNECTION, R.string.error_no_network_connection)
                : new McDException(ERROR_NETWORK, R.string.error_generic);
        exception.initCause(error);
        return exception;
    }

    /**
     * The first server error's code is the exception's code (the status's result code when the
     * server gave no error); the result code is its generic code and the errors travel with it.
     */
    @NonNull
    private static McDException toException(@NonNull final MWStatus status) {
        final List<ServerError> errors = status.getErrors();
        final int code = errors != null && !errors.isEmpty() ? errors.get(0).getCode() : status.getResultCode();
        final McDException exception = new McDException(code,
                status.getMessage() == null ? null : new String[]{status.getMessage()});
        exception.setGenericErrorCode(status.getResultCode());
        if (errors != null) {
            exception.setErrors(new ArrayList<>(errors));
        }
        return exception;
    }

    @Nullable
    private TimeProfileMetric startMetric() {
        if (TelemetryManager.instance == null) {
            return null;
        }
        return TelemetryManager.getInstance().startMetric("FetchRequest", "send", requestKey, request.toString());
    }

    private static void endMetric(@Nullable final TimeProfileMetric metric) {
        if (metric != null && TelemetryManager.instance != null) {
            TelemetryManager.getInstance().endMetric(metric);
        }
    }

    private static void publishRequest(@NonNull final RequestManager.NetworkCall call) {
        if (TelemetryManager.instance != null) {
            TelemetryManager.getInstance().publishRequest(call, call.getHeaders());
        }
    }

    private void reportException(@NonNull final McDException exception) {
        if (TelemetryManager.instance != null) {
            TelemetryManager.getInstance().reportRequestException(exception, request.toString());
        }
    }
}

/*
 * Runs FetchRequest against an in-process JDK HttpServer on a free loopback port and checks what
 * goes out, how the answer is mapped and cached, and how failures surface. The server's single
 * handler records each incoming request as one line in received and answers from the fields
 * status, answer and eTag, which each test sets before calling fetch. Tests then compare the
 * recorded lines and the mapped result. Every test gets a storage manager under a new random name,
 * so it starts from its own store. OrderStatusRequest points its Module at the server, and
 * UserToken feeds a token to the CoreManager token manager, which tearDown clears.
 */
package com.ralnotra.androidsdk.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.ServerError;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.network.mapper.RequestMapperDeliveryOrderStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A request of the SDK sent to a server on this machine: what goes out (endpoint, headers, body),
 * how the answer is mapped and cached, and how failures are reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchRequestTest {

    private HttpServer server;
    /**
     * Set by the test that stops the server itself, so tearDown does not stop it a second time.
     */
    private boolean serverStopped;
    /**
     * One line per request in arrival order; tests index into it, so the line format built in the
     * handler is exactly what the assertions match.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * HTTP status for every answer that is not a 304; stays 200 unless a test changes it.
     */
    private int status = 200;
    /**
     * Response body; empty by default, so a test that reads a result must set it first.
     */
    private String answer = "";
    /**
     * While null, no ETag header is sent and the handler never answers 304.
     */
    private String eTag;
    private StorageManager storageManager;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, read back later through getAddress().getPort(); a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Read once because it is used both in the recorded line and in the 304 decision.
            final String ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
            // A missing header is concatenated as the text null, which is why an expected line
            // contains if-none-match=null or auth=null.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " auth=" + exchange.getRequestHeaders().getFirst("Authorization")
                    + " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " if-none-match=" + ifNoneMatch
                    + " body=" + read(exchange.getRequestBody()));
            // The ETag goes out on every answer while set, including 304 answers.
            if (eTag != null) {
                exchange.getResponseHeaders().add("ETag", eTag);
            }
            // Exact string comparison, quotes included: with eTag set to "\"v1\"", a request
            // carrying If-None-Match "\"v1\"" gets a 304 and anything else gets the full body.
            if (eTag != null && eTag.equals(ifNoneMatch)) {
                // A length of -1 tells HttpServer there is no response body.
                exchange.sendResponseHeaders(304, -1);
            } else {
                final byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // The content length is the UTF-8 byte count, not the character count, so
                // non-ASCII answers are not cut short.
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        storageManager = PersistenceManager.getStorageManager("fetch-" + UUID.randomUUID(),
                new StorageConfiguration.Builder().setModules(new SharedRealmModule()));
    }

    @After
    public void tearDown() {
        if (!serverStopped) {
            server.stop(0);
        }
        // Clears the token so the next test starts without one;
        // aRequestThatRequiresAuthenticationFailsWithoutAToken depends on that.
        CoreManager.getTokenManager().removeTokenProvider();
    }

    @Test
    public void sendsTheEndpointWithItsHeadersQueryAndBody() {
        // A POST with a body and a query parameter. Because it requires auth and a token is held,
        // the token is sent as "Bearer tok".
        final OrderStatusRequest request = new OrderStatusRequest("POST", 0, "42");
        request.requiresAuth = true;
        CoreManager.getTokenManager().setTokenProvider(new UserToken("tok"));
        final EmailIdentityInfo body = new EmailIdentityInfo();
        body.setCustomerIdentifier("a@b.c");
        // The stored object is serialized as the JSON body, sent with Content-Type
        // application/json.
        request.setStorage(body);
        // Since the request already has a body, this parameter goes into the query string instead.
        request.getParams().put("filter", "summary");
        // The response key "order" selects response.order, which is mapped into a single
        // DeliveryOrderStatus.
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{\"status\":\"PLACED\"}}}";

        final List<DeliveryOrderStatus> result = fetch(request).blockingGet();

        assertEquals("PLACED", result.get(0).getStatus());
        // The path "/orders/%s" is filled with "42"; the whole line also shows there was no
        // If-None-Match, because no ETag had been seen yet.
        assertEquals("POST /orders/42?filter=summary auth=Bearer tok type=application/json if-none-match=null"
                + " body={\"customerIdentifier\":\"a@b.c\"}", received.get(0));
    }

    @Test
    public void paramsAreTheBodyOfARequestWithoutDataAndTheQueryOfAGet() {
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{}}}";
        // A PUT with parameters but no data sends the parameters as a JSON body.
        final OrderStatusRequest put = new OrderStatusRequest("PUT", 0, "7");
        put.getParams().put("reason", "late");
        fetch(put).blockingGet();
        // A null method goes out as GET, and its parameters go into the query with an empty body.
        final OrderStatusRequest get = new OrderStatusRequest(null, 0, "7");
        get.getParams().put("reason", "late");
        fetch(get).blockingGet();

        // No token provider is set here, so no Authorization header is sent.
        assertTrue(received.get(0), received.get(0).startsWith("PUT /orders/7 auth=null")
                && received.get(0).endsWith("body={\"reason\":\"late\"}"));
        assertTrue(received.get(1), received.get(1).startsWith("GET /orders/7?reason=late ")
                && received.get(1).endsWith("body="));
    }

    @Test
    public void aRequestsOwnAuthorizationHeaderIsSentInsteadOfTheHeldToken() {
        CoreManager.getTokenManager().setTokenProvider(new UserToken("tok"));
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{}}}";
        final OrderStatusRequest request = new OrderStatusRequest(null, 0, "6");
        // The request's own header set in getHeaders wins over the held "tok" token even though
        // the token is present.
        request.authorization = "Basic app";

        fetch(request).blockingGet();

        assertTrue(received.get(0), received.get(0).startsWith("GET /orders/6 auth=Basic app "));
    }

    @Test
    public void aRequestThatRequiresAuthenticationFailsWithoutAToken() {
        final OrderStatusRequest request = new OrderStatusRequest(null, 0, "1");
        // Auth is required here, but tearDown of the previous test left no token provider.
        request.requiresAuth = true;
        try {
            fetch(request).blockingGet();
            fail();
        } catch (McDException e) {
            // The request fails with ERROR_NO_TOKEN before any network call, as the empty received
            // list confirms.
            assertEquals(FetchRequest.ERROR_NO_TOKEN, e.getErrorCode());
        }
        assertTrue(received.isEmpty());
    }

    @Test
    public void aFreshCachedResponseIsServedAndRevalidatedWithItsETag() {
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{\"status\":\"DELIVERED\"}}}";
        eTag = "\"v1\"";
        // A ttl of 60 makes the first answer fresh enough that the second fetch is served from
        // storage.
        final OrderStatusRequest request = new OrderStatusRequest(null, 60, "9");

        assertEquals("DELIVERED", fetch(request).blockingGet().get(0).getStatus());
        assertEquals("DELIVERED", fetch(request).blockingGet().get(0).getStatus());
        // Only one request reached the server across the two fetches.
        assertEquals(1, received.size());

        final List<DeliveryOrderStatus> revalidated =
                new FetchRequest<DeliveryOrderStatus, DeliveryOrderStatus>(storageManager, request, null).skipCache().blockingGet();
        assertEquals("DELIVERED", revalidated.get(0).getStatus());
        assertTrue(received.get(1), received.get(1).contains("if-none-match=\"v1\""));
    }

    @Test
    public void theServerResultMapperShapesWhatIsEmittedAndAnEmptyCacheGoesToTheServer() {
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{\"status\":\"NEW\"}}}";
        final OrderStatusRequest request = new OrderStatusRequest(null, 60, "3");
        // Stores a fresh answer under ttl 60.
        fetch(request).blockingGet();

        final List<DeliveryOrderStatus> result = fetch(request)
                .withEmptyCheck(cached -> true)
                .withServerResultMapper(order -> {
                    // The answer has no vendorStoreId, so the mapper always throws here, and the
                    // thrown McDException reaches onErrorReturn unchanged.
                    if (order.getVendorStoreId() == null) {
                        throw new McDException(-23003);
                    }
                    return order;
                })
                .onErrorReturn(error -> {
                    assertEquals(-23003, ((McDException) error).getErrorCode());
                    return new ArrayList<>();
                })
                .blockingGet();

        assertTrue(result.isEmpty());
        assertEquals(2, received.size());
    }

    @Test
    public void anErrorStatusFailsWithTheServersErrors() {
        // With a 400 status the body is read as an error.
        status = 400;
        answer = "{\"status\":{\"code\":40000,\"type\":\"Error\",\"message\":\"Bad request\","
                + "\"errors\":[{\"code\":41411,\"message\":\"Email taken\"}]}}";
        try {
            fetch(new OrderStatusRequest(null, 0, "5")).blockingGet();
            fail();
        } catch (McDException e) {
            // The error code comes from the first entry of errors, the generic code from
            // status.code, and the HTTP status and request URL are kept in the error info.
            assertEquals(41411, e.getErrorCode());
            assertEquals(40000, e.getGenericErrorCode());
            assertEquals("Email taken", ((ServerError) e.getErrors().get(0)).getMessage());
            assertEquals(400, e.getErrorInfo().getHttpStatusCode());
            assertTrue(e.getErrorInfo().getRequestUrl().endsWith("/orders/5"));
        }
    }

    @Test
    public void anUnreachableServerGivesTheCachedResponseOrANoConnectionError() {
        answer = "{\"status\":{\"code\":20000},\"response\":{\"order\":{\"status\":\"COOKING\"}}}";
        // A ttl of 0 still stores the answer, which the fetch after the server stops relies on.
        final OrderStatusRequest cachedRequest = new OrderStatusRequest(null, 0, "8");
        fetch(cachedRequest).blockingGet();
        server.stop(0);
        serverStopped = true;

        // With the server unreachable, the stored answer for this same request is returned.
        assertEquals("COOKING", fetch(cachedRequest).blockingGet().get(0).getStatus());
        try {
            // A request with nothing stored fails with ERROR_NO_CONNECTION.
            fetch(new OrderStatusRequest(null, 0, "other")).blockingGet();
            fail();
        } catch (McDException e) {
            assertEquals(FetchRequest.ERROR_NO_CONNECTION, e.getErrorCode());
        }
    }

    @NonNull
    private FetchRequest<DeliveryOrderStatus, DeliveryOrderStatus> fetch(@NonNull final OrderStatusRequest request) {
        // A new FetchRequest on each call, all sharing this test's storage manager, so the cache
        // persists between fetches within a test.
        return new FetchRequest<>(storageManager, request, null);
    }

    @NonNull
    private static String read(@NonNull final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int n;
        // Copies in 1024-byte chunks until read reports no more data, then decodes the whole body
        // as UTF-8.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * The order status endpoint of a module whose server runs on this machine.
     */
    private final class OrderStatusRequest extends MWBaseRequest<DeliveryOrderStatus> {
        /**
         * Null means no method is set in the endpoint setting, which goes out as GET.
         */
        private final String method;
        private final long ttl;
        private final String orderId;
        /**
         * Package fields that tests set before fetching; they feed requiresAuth and getHeaders.
         */
        boolean requiresAuth;
        String authorization;

        OrderStatusRequest(@Nullable final String method, final long ttl, @NonNull final String orderId) {
            this.method = method;
            this.ttl = ttl;
            this.orderId = orderId;
        }

        @Override
        public Module getModule() {
            // Built on each call, so getBaseUrl reads the server's port at that moment.
            return new Module() {
                @NonNull
                @Override
                public String getBaseUrl() {
                    return "http://127.0.0.1:" + server.getAddress().getPort();
                }

                @Nullable
                @Override
                public EndPointSetting getEndPoint(@NonNull final String endPoint) {
                    final EndPointSetting setting = new EndPointSetting();
                    setting.setPath("/orders/%s");
                    setting.setMethod(method);
                    setting.setTtl(ttl);
                    // Only the name returned by getRequestName gets a setting; any other endpoint
                    // name yields null.
                    return "orderStatus".equals(endPoint) ? setting : null;
                }
            };
        }

        @Override
        public String getRequestName() {
            return "orderStatus";
        }

        @NonNull
        @Override
        public String getUrl() {
            // Locale.ENGLISH keeps the formatting independent of the device locale; the order id
            // "42" turns "/orders/%s" into "/orders/42" before buildUrl is applied.
            return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), orderId));
        }

        @NonNull
        @Override
        public Type getResponseType() {
            return DeliveryOrderStatus.class;
        }

        @Override
        public String getResponseKey() {
            return "order";
        }

        @Override
        public Class<? extends RequestMapper> getRequestMapperClass() {
            return RequestMapperDeliveryOrderStatus.class;
        }

        @Override
        public boolean requiresAuth() {
            return requiresAuth;
        }

        @NonNull
        @Override
        public Map<String, String> getHeaders() {
            // Starts from the base headers and only replaces Authorization when the test set one.
            final Map<String, String> headers = super.getHeaders();
            if (authorization != null) {
                headers.put("Authorization", authorization);
            }
            return headers;
        }
    }

    /**
     * Returns its fixed token as the access token, which the first test sees sent as "Bearer tok".
     */
    private static final class UserToken implements TokenProvider {
        private final String token;

        UserToken(final String token) {
            this.token = token;
        }

        @NonNull
        @Override
        public String getAuthType() {
            return "user";
        }

        @Nullable
        @Override
        public String getAccessToken() {
            return token;
        }
    }
}

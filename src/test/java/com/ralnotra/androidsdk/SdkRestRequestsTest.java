/*
 * Exercises the SDK's REST managers under Robolectric against a JDK HttpServer on a free loopback
 * port, with the configuration's baseUrl saved to point at it after ConfigurationManager is
 * initialised for market US. The handler logs each request's method, URI, Authorization header and
 * body, read through read, and answers with the body stored under the request path or a generic
 * success envelope. Tests cover values and version checks from the configuration asset, a login
 * session carried by later requests until logout, and restaurant details merged into and cached
 * with searches. They also cover a nutrition category that fails for lack of items and a
 * configuration-update push that reloads configuration from the server. Every blocking SDK call
 * goes through onWorker.
 */
package com.ralnotra.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.location.Location;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.factory.AccountRequest;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.androidsdk.notification.NotificationManager;
import com.ralnotra.androidsdk.notification.network.model.NotificationData;
import com.ralnotra.androidsdk.nutrition.NutritionManager;
import com.ralnotra.androidsdk.restaurant.RestaurantManager;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * The SDK's REST side as the app uses it: the configuration from the asset names the endpoints,
 * and the managers' requests go to a server on this machine (the configuration's base URL is
 * pointed at it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkRestRequestsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server and port.
     */
    private HttpServer server;
    /**
     * Synchronised because the server's dispatch thread appends while the test thread reads.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by path only; the query string does not affect which answer is chosen.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            final String path = exchange.getRequestURI().getPath();
            // Entries read "METHOD URI auth=HEADER body=BODY"; a request without an Authorization
            // header logs auth=null.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " auth=" + exchange.getRequestHeaders().getFirst("Authorization")
                    + " body=" + read(exchange.getRequestBody()));
            final String answer = answers.getOrDefault(path, "{\"status\":{\"code\":20000},\"response\":{}}");
            final byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            exchange.close();
        });
        server.start();
        CoreManager.init(RuntimeEnvironment.getApplication());
        final SDKParams params = new SDKParams.Builder().put("market", "US").build();
        assertTrue(ConfigurationManager.initialize(params).blockingGet().first);
        final Configuration baseUrl = new Configuration();
        baseUrl.setName("baseUrl");
        // The value is a JSON string literal, hence the inner quotes; the trailing slash lets
        // relative paths be appended.
        baseUrl.setConfig("\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"");
        ConfigurationManager.saveConfigurations(Collections.singletonList(baseUrl));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theAssetConfiguresTheMarketAndTheVersionCheck() throws Exception {
        // The market comes from the SDKParams given to initialize.
        assertEquals("US", CoreManager.getConfiguration().get("market"));
        // Raw configuration values keep their JSON quotes, as here.
        assertEquals("\"en-US\"", ConfigurationManager.getConfigValue("language"));
        assertEquals(2, ConfigurationManager.getVersionCheckResult("0.9.9", "appVersion"));
        assertEquals(0, ConfigurationManager.getVersionCheckResult("1.0.0", "appVersion"));
        assertEquals(1, ConfigurationManager.compareVersions("1.9", "1.0", "1.10"));
        // A check name missing from the configuration gives 0 rather than failing.
        assertEquals(0, ConfigurationManager.getVersionCheckResult("1.0", "noSuchCheck"));
    }

    @Test
    public void aSignInKeepsTheSessionThatAuthenticatedRequestsCarryUntilSignOut() throws Exception {
        answers.put("/v1/customer/login", "{\"status\":{\"code\":20000},"
                + "\"response\":{\"accessToken\":\"tok-1\",\"refreshToken\":\"ref-1\",\"expires\":3600}}");
        final AccountRequest account = AccountManager.createAccountRequest();
        final LoginInfo login = new LoginInfo();
        login.setUserName("a@b.c");
        login.setPassword("secret");
        login.setProvider("email");

        // The userName and provider fields are sent as loginUsername and type inside a credentials
        // object, with no Authorization header.
        assertEquals("tok-1", onWorker(() -> account.login(login).blockingGet()).getAccessToken());
        assertTrue(received.get(0), received.get(0).startsWith("POST /v1/customer/login auth=null body="
                + "{\"credentials\":{\"loginUsername\":\"a@b.c\",\"type\":\"email\",\"password\":\"secret\"}"));
        assertTrue(account.isLoggedIn());

        onWorker(() -> account.updateCustomerProfile(new CustomerProfile(), false).blockingGet());
        // After login, the profile update carries the access token as a Bearer header.
        assertTrue(received.get(1), received.get(1).startsWith("PUT /v1/customer/profile auth=Bearer tok-1 body="
                + "{\"customerInformation\":"));

        assertTrue(onWorker(() -> account.logout().blockingGet()));
        // Logout sends the refresh token in the body and the access token in the header.
        assertTrue(received.get(2), received.get(2).startsWith("POST /v1/customer/logout auth=Bearer tok-1 body="
                + "{\"refreshToken\":\"ref-1\"}"));
        assertFalse(account.isLoggedIn());
        try {
            // With the session gone, getTokenInfo throws McDException -14007 on the calling
            // thread.
            account.getTokenInfo();
            fail();
        } catch (McDException e) {
            assertEquals(-14007, e.getErrorCode());
        }
    }

    @Test
    public void aSearchKeepsTheDetailsOfAnEarlierDetailRequest() throws Exception {
        // Details include menu products as a map from menu type to product codes and opening hours
        // with their services.
        answers.put("/v1/restaurant/42", "{\"status\":{\"code\":20000},\"response\":{\"restaurant\":{\"id\":42,"
                + "\"name\":\"Main St\",\"timeZone\":\"-05:00\",\"availableMenuProducts\":{\"1\":[100,200]},"
                + "\"weekOpeningHours\":[{\"dayOfWeekId\":1,\"openHourStartTime\":\"06:00\",\"openHourEndTime\":\"23:00\","
                + "\"services\":[{\"podType\":0}]}]}}}");
        answers.put("/v1/restaurant/location", "{\"status\":{\"code\":20000},\"response\":{\"restaurants\":["
                + "{\"id\":42,\"name\":\"Main St\",\"distance\":1.5}]}}");

        final Restaurant detail = onWorker(() ->
                RestaurantManager.getRequest().getRestaurantDetails(42, "NSN", false, null).blockingGet());
        assertTrue(detail.hasDetails());
        // The map becomes a list whose entries carry the menu type key as a string and its product
        // codes.
        assertEquals("1", detail.getAvailableMenuProducts().get(0).getMenuType());
        assertEquals(Integer.valueOf(200), detail.getAvailableMenuProducts().get(0).getProductCodes().get(1));
        // Per this assertion, a service's start time is taken from its day's openHourStartTime,
        // 06:00.
        assertEquals("06:00", detail.getWeekOpeningHours().get(0).getServices().get(0).getStartTime());
        // The detail request asks for the full filter and passes the id type.
        assertTrue(received.get(0), received.get(0).startsWith("GET /v1/restaurant/42?filter=full&storeUniqueIdType=NSN "));

        final Location here = new Location("test");
        here.setLatitude(40.5);
        here.setLongitude(-73.25);
        // Of the two doubles, only 5.0 appears in the query, as distance; 2.0 is not sent.
        final List<Restaurant> found = onWorker(() -> RestaurantManager.getRequest()
                .getRestaurants(here, new String[0], 5.0, 2.0, 10).blockingGet());
        assertTrue(received.get(1), received.get(1).startsWith("GET /v1/restaurant/location?filter=summary&latitude=40.5"
                + "&longitude=-73.25&distance=5.0&pageSize=10 "));
        assertEquals(1.5, found.get(0).getDistance(), 0);
        // The search answer has no time zone; it comes from the details of restaurant 42 fetched
        // just before.
        assertEquals("-05:00", found.get(0).getTimeZone());
        assertTrue(found.get(0).hasDetails());

        // A new latitude makes a different search, which is sent; repeating it is answered from
        // the cache, giving 3 requests in all.
        here.setLatitude(41.5);
        onWorker(() -> RestaurantManager.getRequest().getRestaurants(here, new String[0], 5.0, 2.0, 10).blockingGet());
        onWorker(() -> RestaurantManager.getRequest().getRestaurants(here, new String[0], 5.0, 2.0, 10).blockingGet());
        assertEquals("a search elsewhere is sent, the same search again is answered from the cache", 3, received.size());
    }

    @Test
    public void aNutritionCategoryWithoutItemsIsAnError() throws Exception {
        answers.put("/v1/nutrition/category/7", "{\"status\":{\"code\":20000},\"response\":{\"category\":{\"id\":7,\"items\":[]}}}");
        try {
            onWorker(() -> NutritionManager.createApiManager().getCategoryDetail(7).blockingGet());
            fail();
        } catch (ExecutionException e) {
            // An empty items list fails the call with McDException -12002 even though the envelope
            // reports success.
            assertEquals(-12002, ((McDException) e.getCause()).getErrorCode());
        }
        // The request still went out, with the country taken from the market.
        assertTrue(received.get(0), received.get(0).startsWith("GET /v1/nutrition/category/7?filter=summary&country=US "));
    }

    @Test
    public void aConfigurationUpdatePushReloadsTheConfigurationFromTheServer() throws Exception {
        // The reloaded configuration sets language to a quoted JSON string.
        answers.put("/v1/configurations", "{\"status\":{\"code\":20000},\"response\":{\"configurations\":["
                + "{\"name\":\"language\",\"config\":\"\\\"fr-CA\\\"\"}]}}");
        final Bundle push = new Bundle();
        push.putString("capability", "config");
        push.putString("method", "config-update");
        // The configParams value becomes the query string of the configuration request, as
        // version=2.
        push.putString("arguments", "[{\"configName\":\"serverConfig\",\"configParams\":\"version=2\"}]");

        final NotificationData data = onWorker(() ->
                NotificationManager.getInstance().fetchNotification(push).blockingGet());

        // A config-update push is consumed, and its arguments are parsed into a list of maps.
        assertTrue(data.isConsumed());
        assertEquals("serverConfig", data.getArguments().get(0).get("configName"));
        assertTrue(received.get(0), received.get(0).startsWith("GET /v1/configurations?version=2 "));
        // After the reload the language read through CoreManager is fr-CA, without the JSON
        // quotes.
        assertEquals("fr-CA", CoreManager.getConfiguration().get("language"));
        final Bundle other = new Bundle();
        other.putString("capability", "offers");
        // A push for another capability is returned unconsumed.
        assertFalse(onWorker(() -> NotificationManager.getInstance().fetchNotification(other).blockingGet()).isConsumed());
        // Version info for a check name that is not configured is null.
        assertNull(ConfigurationManager.getVersionInfo("noSuchCheck"));
    }

    /**
     * Runs the call on a new single-thread executor and waits on get, so blocking SDK calls stay
     * off the test thread; failures arrive wrapped in ExecutionException.
     */
    private static <T> T onWorker(final Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Reads the whole stream in 1 KiB chunks until read reports end of stream, then decodes the
     * bytes as UTF-8.
     */
    private static String read(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}

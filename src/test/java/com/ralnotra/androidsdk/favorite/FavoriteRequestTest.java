/*
 * Runs FavoriteRequest through the SDK's real setup against a local HttpServer. setUp starts the
 * server, initializes CoreManager with the Robolectric application, initializes configuration for
 * a market and replaces "baseUrl" with the server's address, then logs in. The handler answers by
 * path: the login path gets tokens, a GET on the favorites path gets FAVORITES, and anything else
 * gets an id of "f3". Every SDK call runs on a separate thread through onWorker and is awaited
 * there.
 */
package com.ralnotra.androidsdk.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteRequest;
import com.ralnotra.androidsdk.favorite.network.model.Favorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem;
import com.ralnotra.multiplatform.models.CartItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The customer's favorites through the SDK's favorite request, against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteRequestTest {

    /**
     * Two favorites: a product with resourceId 101 whose details carry quantity 2, and a
     * restaurant with resourceId 42 named "Home".
     */
    private static final String FAVORITES = "{\"status\":{\"code\":20000},\"response\":{\"favorites\":["
            + "{\"id\":\"f1\",\"type\":\"product\",\"resourceId\":101,\"name\":\"Lunch\","
            + "\"details\":{\"ID\":101,\"quantity\":2}},"
            + "{\"id\":\"f2\",\"type\":\"restaurant\",\"resourceId\":42,\"name\":\"Home\",\"details\":{}}]}}";

    private HttpServer server;
    /**
     * Synchronized because the handler adds on a server thread while the test reads on its own.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            final String path = exchange.getRequestURI().getPath();
            // The login check comes first; only a GET on the favorites path gets the list, so a
            // POST there gets the "f3" id answer.
            final String answer = path.equals("/v1/customer/login")
                    ? "{\"status\":{\"code\":20000},\"response\":{\"accessToken\":\"t\",\"refreshToken\":\"r\",\"expires\":3600}}"
                    : path.equals("/v1/customer/favorite") && exchange.getRequestMethod().equals("GET") ? FAVORITES
                    : "{\"status\":{\"code\":20000},\"response\":{\"id\":\"f3\"}}";
            final byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            exchange.close();
        });
        server.start();
        CoreManager.init(RuntimeEnvironment.getApplication());
        // Configuration must be initialized before the baseUrl entry is saved; this asserts that
        // the first value of the returned pair is true.
        assertTrue(ConfigurationManager.initialize(new SDKParams.Builder().put("market", "US").build()).blockingGet().first);
        final Configuration baseUrl = new Configuration();
        baseUrl.setName("baseUrl");
        // The value is stored as a JSON string literal, hence the quotes around the URL.
        baseUrl.setConfig("\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"");
        ConfigurationManager.saveConfigurations(Collections.singletonList(baseUrl));
        final LoginInfo login = new LoginInfo();
        login.setUserName("a@b.c");
        login.setPassword("secret");
        login.setProvider("email");
        // Runs the login through onWorker like every other SDK call here.
        onWorker(() -> AccountManager.createAccountRequest().login(login).blockingGet());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theFavoritesListSplitsProductsFromRestaurantsAndAnAddGivesTheNewId() throws Exception {
        final FavoriteRequest request = FavoriteManager.createFavoriteRequest();

        // With null filters the list is split by type, giving one product and a restaurant named
        // "Home".
        final Favorite favorite = onWorker(() -> request.getFavorites(null, null, null, null).blockingGet());
        assertEquals(1, favorite.getFavoriteProducts().size());
        assertEquals(Long.valueOf(101), favorite.getFavoriteProducts().get(0).getResourceId());
        assertEquals("Home", favorite.getFavoriteRestaurants().get(0).getName());

        // True because the restaurant favorite has resourceId 42; false for products because the
        // only product has 101, so the type is part of the match.
        assertTrue(onWorker(() -> request.isFavoritedRestaurant(42).blockingGet()));
        assertFalse(onWorker(() -> request.isFavoritedProduct(42).blockingGet()));
        // Cart items come from product favorites: f1's details quantity of 2 becomes the item's
        // quantity.
        final FavoriteCartItem item = onWorker(() -> request.getFavoriteCartItems(null, null, null).blockingGet()).get(0);
        assertEquals("f1", item.getId());
        assertEquals(Integer.valueOf(2), item.getItem().getQuantity());

        final CartItem cartItem = new CartItem(null, 7L, 1, null, null, null);
        // The POST gets the server's default answer, so the new id is "f3".
        assertEquals("f3", onWorker(() -> request.addFavorite(cartItem, "Dinner").blockingGet()));
        // Passing the whole list as the message shows every request if the last one is not the
        // POST.
        assertTrue(received.toString(), received.get(received.size() - 1).startsWith("POST /v1/customer/favorite"));
    }

    private static <T> T onWorker(final Callable<T> call) throws Exception {
        // A new single-thread executor on each call; Future.get blocks the test and rethrows a
        // failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}

/*
 * Exercises the SDK's offer, channel menu, ordering, delivery and catalog calls under Robolectric
 * against a JDK HttpServer on a free loopback port. setUp starts the server, initialises
 * CoreManager and then ConfigurationManager for market US, and afterwards saves a baseUrl
 * configuration naming the server, so the managers' requests reach it. The handler logs each
 * request as method, URI and body in received, and replies with the body stored in answers under
 * the request path or with a generic success envelope. Each test fills answers, makes its SDK
 * calls through onWorker so they block on another thread, and asserts on the results and on
 * received. tearDown stops the server.
 */
package com.ralnotra.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.model.request.DeliveryAddress;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.menu.internal.CatalogDownloader;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferRequestParam;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * The offer, channel menu, ordering, delivery order and menu requests as the app runs them: the endpoints come from the SDK
 * configuration asset, the requests go to a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkOrderingRequestsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server and port.
     */
    private HttpServer server;
    /**
     * Synchronised because the server's dispatch thread appends while the test thread reads size
     * and entries.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by URI path only, so the query string plays no part in choosing an answer; tests fill
     * it before making requests.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // baseUrl is built; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is "METHOD URI BODY"; with an empty body the entry ends in a space, which
            // is why expected GET lines end with one.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Unmatched paths get the same envelope shape as the canned answers, with an empty
            // response object.
            final String answer = answers.getOrDefault(exchange.getRequestURI().getPath(),
                    "{\"status\":{\"code\":20000},\"response\":{}}");
            final byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent so the client reads the whole body and the exchange can
            // close right after.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            exchange.close();
        });
        server.start();
        // CoreManager gets the application before the configuration is initialised.
        CoreManager.init(RuntimeEnvironment.getApplication());
        // initialize returns a pair whose first value must be true, or setUp fails before any test
        // runs.
        assertTrue(ConfigurationManager.initialize(new SDKParams.Builder().put("market", "US").build())
                .blockingGet().first);
        final Configuration baseUrl = new Configuration();
        baseUrl.setName("baseUrl");
        // The value is stored as a JSON string literal, hence the inner quotes; the trailing slash
        // lets relative paths such as v1/... be appended.
        baseUrl.setConfig("\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"");
        ConfigurationManager.saveConfigurations(Collections.singletonList(baseUrl));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aPaymentAddedToTheDealStackGoesInTheQueryAndItsStackIsRead() throws Exception {
        answers.put("/v1/offers/dealstack/payment", "{\"status\":{\"code\":20000},"
                + "\"response\":{\"randomCode\":\"R-7\",\"pId\":\"123\",\"dealStack\":[]}}");

        // The expected line shows the null argument adds no query parameter and the POST carries
        // an empty body; storeId 55, offset -300, pId 123 and the request type all travel in the
        // query.
        final DealStackDetail stack = onWorker(() -> OfferManager.getInstance()
                .addToDealStack("55", -300, "123", null, "IDATCOD").blockingGet());

        assertEquals("R-7", stack.getRandomCode());
        assertEquals("POST /v1/offers/dealstack/payment?storeId=55&offset=-300&pId=123&requestType=IDATCOD ",
                received.get(0));
    }

    @Test
    public void theWalletIsAnsweredFromTheStoreUntilItIsReset() throws Exception {
        answers.put("/v2/offers/wallet", "{\"status\":{\"code\":20000},\"response\":{\"offers\":[]}}");
        final OfferRequestParam param = new OfferRequestParam();
        param.setLatitude(40.5);
        param.setLongitude(-73.25);
        param.setLimit(10);

        final ParentOffer wallet = onWorker(() -> OfferManager.getInstance().fetchParentOffer(param).blockingGet());
        // Per this assertion, an empty offers array comes back as a list holding one empty offer.
        assertEquals("an empty offer list is read as one empty offer", 1, wallet.getOffers().size());
        // The query is built from the param in the order latitude, longitude, limit.
        assertEquals("GET /v2/offers/wallet?latitude=40.5&longitude=-73.25&limit=10 ", received.get(0));

        onWorker(() -> OfferManager.getInstance().fetchParentOffer(param).blockingGet());
        // The same request a second time is answered from the store, so the server still saw only
        // one request.
        assertEquals(1, received.size());

        // After the reset the store no longer answers, so the next fetch reaches the server again.
        OfferManager.getInstance().resetOfferCache();
        onWorker(() -> OfferManager.getInstance().fetchParentOffer(param).blockingGet());
        assertEquals(2, received.size());
    }

    @Test
    public void aCampaignOptInSendsTheCampaignAndRejectsNone() throws Exception {
        answers.put("/v1/loyalty/bonus/optin", "{\"status\":{\"code\":20000},"
                + "\"response\":{\"campaignId\":8,\"optedIn\":true}}");

        assertTrue(onWorker(() -> OfferManager.getInstance().optInBonusCampaign(8).blockingGet()).isOptedIn());
        // The campaign id goes in a JSON body, not in the query.
        assertEquals("POST /v1/loyalty/bonus/optin {\"campaignId\":8}", received.get(0));

        try {
            // An id of 0 is refused with IllegalArgumentException on the calling thread, before
            // any request, so received still holds only the opt-in.
            OfferManager.getInstance().fetchBonusCampaignOpted(0);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(1, received.size());
        }
    }

    @Test
    public void theChannelMenuKeepsTheRawAnswer() throws Exception {
        final String answer = "{\"status\":{\"code\":20000},\"response\":{\"restaurant\":{\"id\":42}}}";
        answers.put("/v1/channelmenu/42", answer);

        final ChannelMenu menu = onWorker(() ->
                ChannelMenuManager.createChannelMenuRequest().getChannelMenu(42).blockingGet());

        // The whole raw answer is kept as the restaurant JSON, envelope included, not just the
        // restaurant object.
        assertEquals(answer, menu.getRestaurantJson());
        // The id appears both in the path and as a query parameter.
        assertEquals("GET /v1/channelmenu/42?id=42 ", received.get(0));
    }

    @Test
    public void theCartIsValidatedByTheServerAndEmptiedWhenItsOrderIsPlaced() throws Exception {
        answers.put("/v1/order/cart", "{\"status\":{\"code\":20000},\"response\":{\"resultCode\":1,"
                + "\"orderView\":{\"storeId\":\"42\",\"totalValue\":7.5,\"cartProducts\":[{\"productCode\":100,\"quantity\":2}]}}}");
        answers.put("/v1/order", "{\"status\":{\"code\":20000},\"response\":{\"orderNumber\":\"A-1\"}}");
        final OrderingManager ordering = OrderingManager.getInstance();
        final CartProduct fries = new CartProduct();
        fries.setProductCode(100);
        fries.setQuantity(1);
        // OrderingManager comes from getInstance, so the basket is cleared first to drop any
        // products already in it.
        onWorker(() -> ordering.clearBasket().blockingGet());

        onWorker(() -> ordering.addProduct(fries).blockingGet());
        onWorker(() -> ordering.addProduct(fries).blockingGet());
        // Adding the same product twice with quantity 1 each gives a bag count of 2.
        assertEquals(2, onWorker(() -> ordering.getCartInfo().blockingGet()).getTotalBagCount());

        // The priced cart comes from the server answer, so its total is 7.5 whatever the local
        // products cost.
        final Cart priced = onWorker(() -> ordering.requestCart(42, 0, true, 0, null, false).blockingGet());
        assertEquals(7.5, priced.getTotalValue(), 0);
        assertTrue(received.get(0), received.get(0).startsWith("POST /v1/order/cart {\"orderView\":{\"storeId\":\"42\""));
        // The two adds of product 100 are sent as one line with quantity 2, not as two lines of
        // quantity 1.
        assertTrue(received.get(0), received.get(0).contains("\"products\":[{\"productCode\":100,\"quantity\":2"));

        // The order number is read from the /v1/order answer.
        assertEquals("A-1", onWorker(() -> ordering.placeOrder(new OrderRequestInfo(), 42).blockingGet()).getOrderNumber());
        assertTrue(onWorker(() -> ordering.hasActiveOrder().blockingGet()));
        // Placing the order leaves an active order and an emptied cart.
        assertEquals(0, onWorker(() -> ordering.getCart().blockingGet()).getCartProducts().size());
        onWorker(() -> ordering.deleteCurrentOrder().blockingGet());
        // Deleting the current order clears the active-order flag.
        assertFalse(onWorker(() -> ordering.hasActiveOrder().blockingGet()));
    }

    @Test
    public void aDownloadedCatalogGivesTheRestaurantsProductsAndJudgesTheCart() throws Exception {
        // The catalog answer uses capitalised keys and no status envelope.
        answers.put("/v1/market/US/restaurant/42/catalog", "{\"Store\":[{\"StoreID\":42,"
                + "\"Products\":[{\"ProductCode\":100},{\"ProductCode\":200}]}]}");
        final OrderingManager ordering = OrderingManager.getInstance();

        // loadMenu reports true and asks for the summary filter on the market and restaurant path.
        assertTrue(onWorker(() -> ordering.loadMenu(42, false, null).blockingGet()));
        assertEquals("GET /v1/market/US/restaurant/42/catalog?filter=summary ", received.get(0));

        // Fills the product lookup from the loaded catalog for store 42; findProductById depends
        // on it.
        ordering.populateProducts(null, 42);
        assertEquals(200, ordering.findProductById(200).getId());
        // Of ids 100, 200 and 300 only the first two are in the catalog, so two products come
        // back.
        assertEquals(2, onWorker(() -> ordering.getProductsByIds(new int[]{100, 200, 300}).blockingGet()).size());

        final CartProduct unknown = new CartProduct();
        unknown.setProductCode(300);
        unknown.setQuantity(1);
        onWorker(() -> ordering.clearBasket().blockingGet());
        onWorker(() -> ordering.addProduct(unknown).blockingGet());
        assertTrue("a product the catalog lacks is invalid", onWorker(() -> ordering.getCartInfo().blockingGet()).hasInvalidProducts());
        // Cleared again so the unknown product does not stay in the basket.
        onWorker(() -> ordering.clearBasket().blockingGet());
    }

    @Test
    public void aMarketWithoutMenuTypesIsAnError() throws Exception {
        // The configuration answer has payment methods but no menu types.
        answers.put("/v1/market/US/configuration", "{\"status\":{\"code\":20000},\"response\":{\"PaymentMethods\":[]}}");
        try {
            onWorker(() -> OrderingManager.getInstance().getMenuTypes().blockingGet());
            fail();
        } catch (ExecutionException e) {
            assertEquals(-19005, ((McDException) e.getCause()).getErrorCode());
        }
    }

    @Test
    public void theCheckoutCartIsSentToTheDeliveryVendorAndItsDraftOrderKept() throws Exception {
        answers.put("/v1/delivery/uber-7/order", "{\"status\":{\"code\":20000},\"response\":{\"deliveryOrderStatus\":"
                + "{\"status\":\"DRAFT\",\"vendorStoreId\":\"uber-7\",\"vendorDraftOrderId\":\"d-1\"}}}");
        // A cart with status 2 and store 42 is made the current cart, and createDeliveryOrder then
        // sends it under the cart key.
        final BaseCart checkout = new BaseCart();
        checkout.setCartStatus(2);
        checkout.setStoreId("42");
        OrderingManager.getInstance().updateCart(checkout);

        // The vendor store id becomes part of the path.
        onWorker(() -> DeliveryManagerUE.getInstance().createDeliveryOrder("uber-7", new DeliveryAddress()).blockingGet());

        assertTrue(received.get(0), received.get(0).startsWith("POST /v1/delivery/uber-7/order {\"cart\":{\"orderView\":{\"storeId\":\"42\""));
        final List<DeliveryOrderStatus> orders = onWorker(() ->
                DeliveryManagerUE.getInstance().getDeliveryOrders(null).blockingGet());
        // getDeliveryOrders(null) returns the draft order kept from the create answer, here with
        // draft id d-1.
        assertEquals("d-1", orders.get(0).getVendorDraftOrderId());
    }

    @Test
    public void theMenuCatalogIsAGraphQlQueryAndItsErrorsFailTheRequest() throws Exception {
        // GraphQL answers use a data object without the status envelope.
        answers.put("/v1/menu/graphql", "{\"data\":{\"StoreID\":42,\"Products\":[{\"ProductCode\":5}]}}");
        final CatalogDownloader downloader = new CatalogDownloader();
        // restaurantId is a field set directly before the download.
        downloader.restaurantId = 42;

        // The downloader is subscribed directly with blockingGet and yields the products under
        // data.
        final List<Product> products = onWorker(() -> downloader.blockingGet());
        assertEquals(5, products.get(0).getId());
        // The request is a POST whose body names the getProducts operation and a query taking a
        // restaurant id and a market id.
        assertTrue(received.get(0), received.get(0).startsWith("POST /v1/menu/graphql {\"operationName\":\"getProducts\","
                + "\"query\":\"query getProducts($restaurantId:Long!,$marketId:String){products(restaurantNumber:$restaurantId,"));

        // The same path now answers with an errors array, which fails the request with
        // McDException code -10042.
        answers.put("/v1/menu/graphql", "{\"errors\":[{\"message\":\"no such store\"}]}");
        try {
            // A second downloader, built without setting restaurantId, is used for the failing
            // request.
            onWorker(() -> new CatalogDownloader().blockingGet());
            fail();
        } catch (ExecutionException e) {
            assertEquals(-10042, ((McDException) e.getCause()).getErrorCode());
        }
    }

    @Test
    public void aCatalogReadFromTheStoreWhileTheServerIsUnreachableGivesItsProducts() throws Exception {
        answers.put("/v1/menu/graphql", "{\"data\":{\"StoreID\":42,\"Products\":[{\"ProductCode\":5}]}}");
        final CatalogDownloader downloader = new CatalogDownloader();
        downloader.restaurantId = 42;
        // This first run downloads the catalog while the server is still up.
        onWorker(() -> downloader.blockingGet());
        // With the server stopped, the next call on the same downloader can only be answered from
        // what the first run stored.
        server.stop(0);

        assertEquals(5, onWorker(() -> downloader.blockingGet()).get(0).getId());
    }

    @Test
    public void theCategoriesOfNoMenuTypeForAnyPodTypeAreAllOfThem() throws Exception {
        // Category 1 lists menu type 2 and category 2 lists menu type 1.
        answers.put("/v1/market/US/categories", "{\"status\":{\"code\":20000},\"response\":{\"categories\":"
                + "[{\"ID\":1,\"MenuTypes\":[2]},{\"ID\":2,\"MenuTypes\":[1]}]}}");
        final OrderingManager ordering = OrderingManager.getInstance();

        // Menu type 0 returns both categories; type 2 returns only category 1, whose MenuTypes
        // contain 2.
        assertEquals(2, onWorker(() -> ordering.getMenuCategoriesForStore(0, false, 0).blockingGet()).size());
        assertEquals(1, onWorker(() -> ordering.getMenuCategoriesForStore(2, false, 0).blockingGet()).size());
    }

    /**
     * Runs the call on a new single-thread executor and waits on get, so the blocking SDK call is
     * off the test thread; anything it throws comes back wrapped in ExecutionException.
     */
    private static <T> T onWorker(final Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}

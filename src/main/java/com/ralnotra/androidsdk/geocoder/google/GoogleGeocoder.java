package com.ralnotra.androidsdk.geocoder.google;

import android.annotation.SuppressLint;
import android.location.Address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.util.NetworkUtil;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.geocoder.Geocoder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An implementation of the {@link Geocoder} interface, using Android's {@link android.location.Geocoder} underneath.
 */
@KeepClass
public class GoogleGeocoder implements Geocoder {

	private static final String TAG = "GoogleGeocoder";

	/**
	 * Adapter whose argument order suits the Single.create lambda.
	 */
	private void resolveAddressAsync(String address, SingleEmitter emitter) throws Exception {
		resolveAddress(emitter, address);
	}

	/**
	 * Ends the metric started in geocode. It runs from doFinally, so it fires on success, error or
	 * dispose.
	 */
	public static void reportLocationMetric(AtomicReference metric) throws Exception {
		TelemetryManager.getInstance().endMetric((TimeProfileMetric) metric.get());
	}

	/**
	 * Only the first result is read, so results must be non-empty; resolveAddress ensures this. A
	 * match without both coordinates is reported as an error carrying the query text.
	 */
	public static void emitFirstAddress(@NonNull SingleEmitter<Address> emitter, @NonNull String address, @NonNull List<Address> results) {
		Address addressEntity = results.get(0);
		if (!addressEntity.hasLatitude() || !addressEntity.hasLongitude()) {
			emitter.onError(new McDException(-16005, new String[]{address}));
		} else {
			McDLog.debug(TAG, "Search results found for", address);
			emitter.onSuccess(addressEntity);
		}
	}

	@Override
	public Single<Address> geocode(@NonNull String address) {
		McDHelper.requireNonEmpty(address, "Address cannot be empty");
		// The metric starts when geocode is called, not on subscribe. The measured time therefore
		// includes any wait before subscription, and every subscription shares this one metric.
		AtomicReference metric = new AtomicReference<>();
		String sessionId = TelemetryManager.getInstance().generateId();
		metric.set(TelemetryManager.getInstance().startMetric(TAG, "getLocation", sessionId, "GetGeoLocationForAddressString"));
		// The platform Geocoder call blocks, so the lookup runs on whichever scheduler the caller
		// subscribes on.
		return Single.<Address>create(emitter -> resolveAddressAsync(address, emitter))
				.doFinally(() -> reportLocationMetric(metric));
	}

	/**
	 * Forwards a geocoding query to Android's Geocoder, and grabs the list of the 'resolved' addresses.
	 *
	 * @param geocoder Android's Geocoder
	 * @param address  the address to query
	 * @return the list of Addresses which match the query, or null if no Geocoder is present.
	 * @throws IOException If communication with the Geocoder fails.
	 */
	@VisibleForTesting
	@Nullable
	public List<Address> queryGeocoder(@NonNull android.location.Geocoder geocoder, String address) throws IOException {
		// With no geocoder backend this returns null, which resolveAddress reports with its own
		// error code.
		if (android.location.Geocoder.isPresent()) {
			// Asks for at most one match.
			return geocoder.getFromLocationName(address, 1);
		}
		return null;

	}

	/**
	 * Queries the address with the current market added in as 'default'.
	 *
	 * @param address the query
	 * @return the list of addresses that match that query.
	 * @throws IOException If communication with the Geocoder failed.
	 */
	@VisibleForTesting
	@Nullable
	public List<Address> queryAddressInMarket(String address) throws IOException {
		// Uses the English locale and appends the market country. For example, "1 Main St" in
		// market "au" becomes "1 Main St,Australia".
		android.location.Geocoder geocoder = new android.location.Geocoder(CoreManager.getContext(), Locale.ENGLISH);
		return queryGeocoder(geocoder, address + "," + getMarketCountry());
	}

	/**
	 * Resolves a string address into a proper entity. This sends the raw string to the geocoder and passes the results to
	 * {@link #emitFirstAddress(SingleEmitter, String, List)}.
	 *
	 * @param emitter receives the resolved address or the error.
	 * @param address the string address to resolve.
	 * @throws McDException if there is no network connection.
	 */
	@SuppressLint("MissingPermission")
	public final void resolveAddress(@NonNull SingleEmitter<Address> emitter, @NonNull String address) {
		// Thrown rather than emitted. Single.create passes an exception thrown here to the
		// subscriber as an error.
		if (!NetworkUtil.isConnected()) {
			throw new McDException(-16006);
		}

		List<Address> results;

		try {
			results = queryAddressInMarket(address);
		} catch (IOException e) {
			emitter.onError(new McDException(-16003, e));
			return;
		}

		// There are three outcomes: null when there is no backend, empty when nothing matches,
		// otherwise the first result is checked.
		if (results == null) {
			emitter.onError(new McDException(-16002));
		} else if (results.isEmpty()) {
			emitter.onError(new McDException(-16001, new String[]{address}));
		} else {
			emitFirstAddress(emitter, address, results);
		}
	}

	/**
	 * Calls the CoreManager to get the current market's ID, and attempts to map it to a country name.
	 *
	 * @return the most specific country name available.
	 */
	public final String getMarketCountry() {
		// The market code is returned unchanged, except "AU" in any case, which becomes
		// "Australia".
		String country = (String) CoreManager.getConfiguration().get("market");
		if (country.equalsIgnoreCase("AU")) {
			country = "Australia";
		}
		return country;
	}
}

package com.ralnotra.androidsdk.offer.network.factory;

/**
 * The SLP offer requests of the offer module. The offer manager serves them with the offer
 * requests; it adds no request of its own to them.
 */
public interface SlpOffer {
}

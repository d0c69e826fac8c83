/*
 * Declares a final class with no members, holding no state or behaviour.
 */
package com.ralnotra.offer.fragment;

public final class OfferFragmentHolder {

}

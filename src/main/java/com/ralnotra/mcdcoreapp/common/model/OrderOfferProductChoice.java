package com.ralnotra.mcdcoreapp.common.model;

import java.io.Serializable;

/**
 * One product choice of an order offer, handed with the offer from the offer sub-category list to the
 * product detail.
 */
public class OrderOfferProductChoice implements Serializable {
}

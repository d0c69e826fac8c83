/*
 * Marker interface with no members, implemented by OfferRepositoryImpl.
 */
package com.ralnotra.domain.orders

interface OfferRepository

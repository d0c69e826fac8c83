/*
 * Empty implementation of OfferRepository that declares no members of its own.
 */
package com.ralnotra.domain.orders

class OfferRepositoryImpl : OfferRepository

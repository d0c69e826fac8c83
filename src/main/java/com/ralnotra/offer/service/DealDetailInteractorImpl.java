package com.ralnotra.offer.service;

import com.ralnotra.offer.orderv2.OfferDetailDomainInteractorV2Impl;

/**
 * The deal detail's interactor, as far as its Dagger members injector
 * (DealDetailInteractorImpl_MembersInjector) names it: the order v2 offer details it is given.
 * Nothing in the code creates it or asks for it.
 */
public class DealDetailInteractorImpl {

    OfferDetailDomainInteractorV2Impl mOfferDetailDomainInteractorV2Impl;
}

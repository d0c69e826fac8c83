/*
 * Dagger factory that builds OfferDetailDomainInteractorV2Impl. Each get() call takes a
 * CoroutineDispatcher from the held Provider and passes it to the constructor.
 */
package com.ralnotra.offer.orderv2

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
class OfferDetailDomainInteractorV2Impl_Factory(
    private var dispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<OfferDetailDomainInteractorV2Impl> {
    /**
     * The provider is asked again on every call, and newInstance runs the constructor each time,
     * so every get() returns a new interactor.
     */
    override fun get(): OfferDetailDomainInteractorV2Impl =
        newInstance(dispatcherProvider.get())

    companion object {
        @JvmStatic fun create(dispatcherProvider: Provider<CoroutineDispatcher>): OfferDetailDomainInteractorV2Impl_Factory {
            return OfferDetailDomainInteractorV2Impl_Factory(dispatcherProvider)
        }

        // Lets callers that already hold a dispatcher build the interactor without going through a
        // Provider.
        @JvmStatic
        fun newInstance(dispatcher: CoroutineDispatcher): OfferDetailDomainInteractorV2Impl {
            return OfferDetailDomainInteractorV2Impl(dispatcher)
        }
    }
}

/*
 * Injects an OfferDetailDomainInteractorV2Impl into a DealDetailInteractorImpl by writing its
 * field directly. A Provider is held from construction; injectMembers pulls one value from it per
 * call and hands it to the static setter, which does the assignment. Class initialization also
 * builds AspectJ static join-point descriptions of create, injectMembers and that setter.
 */
package com.ralnotra.offer.service;

import com.ralnotra.offer.orderv2.OfferDetailDomainInteractorV2Impl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DaggerGenerated
@QualifierMetadata
public final class DealDetailInteractorImpl_MembersInjector implements MembersInjector<DealDetailInteractorImpl> {
	public static JoinPoint.StaticPart createJoinPoint;
	public static JoinPoint.StaticPart injectMembersJoinPoint;
	public static JoinPoint.StaticPart injectOfferDomainJoinPoint;

	static {
		initJoinPoints();
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("DealDetailInteractorImpl_MembersInjector.java", DealDetailInteractorImpl_MembersInjector.class);
		// The modifier string "9" is the reflection mask public (1) plus static (8), matching
		// create; injectMembers uses "1", public only. An empty exception list means no declared
		// exceptions.
		createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.offer.service.DealDetailInteractorImpl_MembersInjector", "javax.inject.Provider", "mOfferDetailDomainInteractorV2ImplProvider", "", "dagger.MembersInjector"), 31);
		injectMembersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.offer.service.DealDetailInteractorImpl_MembersInjector", "com.ralnotra.offer.service.DealDetailInteractorImpl", "instance", "", "void"), 36);
		// Parameter types and names are each joined with ':' in the same order, so the setter's
		// two parameters read instance:mOfferDetailDomainInteractorV2Impl.
		injectOfferDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMOfferDetailDomainInteractorV2Impl", "com.ralnotra.offer.service.DealDetailInteractorImpl_MembersInjector", "com.ralnotra.offer.service.DealDetailInteractorImpl:com.ralnotra.offer.orderv2.OfferDetailDomainInteractorV2Impl", "instance:mOfferDetailDomainInteractorV2Impl", "", "void"), 42);
	}

	private final Provider<OfferDetailDomainInteractorV2Impl> mOfferDetailDomainInteractorV2ImplProvider;

	public DealDetailInteractorImpl_MembersInjector(
			Provider<OfferDetailDomainInteractorV2Impl> mOfferDetailDomainInteractorV2ImplProvider) {
		this.mOfferDetailDomainInteractorV2ImplProvider = mOfferDetailDomainInteractorV2ImplProvider;
	}

	public static MembersInjector<DealDetailInteractorImpl> create(
			Provider<OfferDetailDomainInteractorV2Impl> mOfferDetailDomainInteractorV2ImplProvider) {
		return new DealDetailInteractorImpl_MembersInjector(mOfferDetailDomainInteractorV2ImplProvider);
	}

	public void injectMembers(DealDetailInteractorImpl instance) {
		// Calls get() on every injection, so whether instances are shared depends on how the
		// provider is scoped.
		injectMOfferDetailDomainInteractorV2Impl(instance, this.mOfferDetailDomainInteractorV2ImplProvider.get());
	}

	@InjectedFieldSignature("com.ralnotra.offer.service.DealDetailInteractorImpl.mOfferDetailDomainInteractorV2Impl")
	public static void injectMOfferDetailDomainInteractorV2Impl(DealDetailInteractorImpl instance,
																OfferDetailDomainInteractorV2Impl mOfferDetailDomainInteractorV2Impl) {
		// Assigns without a null check; this compiles only while the field is not private.
		instance.mOfferDetailDomainInteractorV2Impl = mOfferDetailDomainInteractorV2Impl;
	}
}

/*
 * Non-instantiable holder whose only state is two private AspectJ join-point descriptions, built
 * once when the class initializes.
 */
package com.ralnotra.offer.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DealPriceHelper {
	private static JoinPoint.StaticPart getTotalValueProductSetJoinPoint;
	private static JoinPoint.StaticPart getTotalValueCartPromotionJoinPoint;

	static {
		initJoinPoints();
	}

	/**
	 * Private constructor, so the class can't be instantiated from outside.
	 */
	private DealPriceHelper() {
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("DealPriceHelper.java", DealPriceHelper.class);
		getTotalValueProductSetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTotalValue", "com.ralnotra.offer.util.DealPriceHelper", "com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet:int", "productSet:priceType", "", "java.lang.Double"), 20);
		// Both describe public static getTotalValue signatures returning Double with an int
		// priceType; they differ only in the first parameter, ProductSet versus CartPromotion.
		getTotalValueCartPromotionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTotalValue", "com.ralnotra.offer.util.DealPriceHelper", "com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion:int", "cartPromotion:priceType", "", "java.lang.Double"), 28);
	}
}

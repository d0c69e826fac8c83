/*
 * Builds the AspectJ static join-point descriptors for executions of the offer-detail presenter's
 * methods. Woven advice can then read each method's signature without rebuilding it on every call.
 * The static initializer calls initJoinPoints, which creates one Factory bound to this class and
 * fills every public static field from a method signature.
 */
package com.ralnotra.offer.dealdetail;

import com.ralnotra.mcdcoreapp.presenter.BasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Extends BasePresenter typed to OffersDetailsView, so view attachment comes from that base. The
 * body shown here holds only join-point data.
 */
public class OffersDetailPresenterImpl extends BasePresenter<OffersDetailsView>
        implements OffersDetailsPresenter {

    // AspectJ static parts for the method-execution join points of this class.
    public static JoinPoint.StaticPart showRecurringOfferDetailsJoinPoint;
    /**
     * Each field is public, static and reassignable, and any later call to initJoinPoints replaces
     * all of them with new descriptor objects.
     */
    public static JoinPoint.StaticPart isMaxOffersEnabledJoinPoint;
    public static JoinPoint.StaticPart isMaxOffersPerDayEnabledJoinPoint;
    public static JoinPoint.StaticPart isTotalOfferedRedeemedEnabledJoinPoint;
    public static JoinPoint.StaticPart isTotalPerDayOfferRedeemEnabledJoinPoint;
    public static JoinPoint.StaticPart getOfferDetailTextBuilderJoinPoint;
    public static JoinPoint.StaticPart isOffersUnlimitedJoinPoint;
    public static JoinPoint.StaticPart isOffersUnlimitedPerDayJoinPoint;
    public static JoinPoint.StaticPart appendOffersMaxRedemptionTextJoinPoint;
    public static JoinPoint.StaticPart appendOfferTotalRedemptionTextJoinPoint;

    static {
        // Runs during class initialisation, so other classes reading these fields see them already
        // filled.
        initJoinPoints();
    }

    /**
     * Public, so it can be called again; each call creates a fresh Factory and overwrites all ten
     * fields.
     */
    public static void initJoinPoints() {
        // The file name and class passed here become the source location of every descriptor this
        // factory makes.
        Factory factory = new Factory("OffersDetailPresenterImpl.java", OffersDetailPresenterImpl.class);
        // makeMethodSig takes the modifiers as a hex string ("1" is public), the declaring type,
        // colon-separated parameter types and names, thrown exceptions (empty here) and the return
        // type; the trailing int is the method's source position.
        showRecurringOfferDetailsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showRecurringOfferDetails", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "com.ralnotra.mcdcoreapp.common.model.Deal", "dealItem", "", "void"), 34);
        // No-argument methods pass empty strings for parameter types and names.
        isMaxOffersEnabledJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isMaxOffersEnabled", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl", "", "",
                "", "boolean"), 50);
        isMaxOffersPerDayEnabledJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isMaxOffersPerDayEnabled", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "", "", "", "boolean"), 60);
        isTotalOfferedRedeemedEnabledJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isTotalOfferedRedeemedEnabled",
                "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl", "", "", "", "boolean"), 70);
        isTotalPerDayOfferRedeemEnabledJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isTotalPerDayOfferRedeemEnabled",
                "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl", "", "", "", "boolean"), 81);
        // Recorded with a StringBuilder return type, so advice sees the built detail text as the
        // result.
        getOfferDetailTextBuilderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOfferDetailTextBuilder", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "com.ralnotra.mcdcoreapp.common.model.Deal", "dealItem", "", "java.lang.StringBuilder"), 92);
        // Two parameters are joined with colons, e.g. types "Deal:boolean" paired with names
        // "dealItems:shouldShowMaxCampaignRedemption".
        isOffersUnlimitedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isOffersUnlimited", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "com.ralnotra.mcdcoreapp.common.model.Deal:boolean", "dealItems:shouldShowMaxCampaignRedemption", "",
                "boolean"), 138);
        isOffersUnlimitedPerDayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isOffersUnlimitedPerDay", "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "com.ralnotra.mcdcoreapp.common.model.Deal:boolean", "dealItems:shouldShowMaxDayRedemption", "",
                "boolean"), 152);
        // Modifier "2" marks this method private, unlike the public ones above; it takes four
        // parameters.
        appendOffersMaxRedemptionTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "appendOffersMaxRedemptionText",
                "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "boolean:java.lang.StringBuilder:java.lang.String:java.lang.String",
                "isOfferUnlimited:stringBuilder:unlimitedRedemption:maxRedemption", "", "void"), 167);
        // Also private, with three parameters: a flag, the StringBuilder and the total-redemption
        // text.
        appendOfferTotalRedemptionTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "appendOfferTotalRedemptionText",
                "com.ralnotra.offer.dealdetail.OffersDetailPresenterImpl",
                "boolean:java.lang.StringBuilder:java.lang.String", "shouldAppendDetails:stringBuilder:totalRedemption",
                "", "void"), 183);
    }

}

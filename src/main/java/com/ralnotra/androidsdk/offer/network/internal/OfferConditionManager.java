package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.util.DateUtils;
import com.ralnotra.androidsdk.offer.network.factory.OfferCondition;
import com.ralnotra.androidsdk.offer.network.model.Offer;
import com.ralnotra.androidsdk.offer.network.model.OfferDetail;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The conditions on offers: an offer matches while it is neither archived nor expired, and is
 * available while it is not redeemed or locked and the current time lies in its validity
 * period. An offer detail matches while it is not expired, and is available within its period.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OfferConditionManager implements OfferCondition {

    @Override
    public boolean matchesDetail(@NonNull final OfferDetail bonusDetail) {
        return !bonusDetail.isExpired();
    }

    @Override
    public boolean isDetailAvailable(@NonNull final OfferDetail bonusDetail) {
        return matchesDetail(bonusDetail)
                && isInPeriod(bonusDetail.getLocalValidFrom(), bonusDetail.getLocalValidTo(), true);
    }

    @Override
    public boolean matchesOffer(@NonNull final Offer offer) {
        return !offer.isArchived() && !offer.isExpired();
    }

    @Override
    public boolean isOfferAvailable(@NonNull final Offer offer) {
        return matchesOffer(offer) && !offer.isRedeemed() && !offer.isLocked()
                && isInPeriod(offer.getValidFromUTC(), offer.getValidToUTC(), false);
    }

    /**
     * A bound that is missing or can't be read (a UTC stamp, see {@link DateUtils}, or a local one,
     * "yyyy-MM-dd'T'HH:mm:ss" in the device's time zone) does not limit the period.
     */
    private static boolean isInPeriod(@Nullable final String from, @Nullable final String to, final boolean local) {
        final Date now = new Date();
        final Date start = parse(from, local);
        final Date end = parse(to, local);
        return (start == null || !now.before(start)) && (end == null || !now.after(end));
    }

    @Nullable
    private static Date parse(@Nullable final String value, final boolean local) {
        if (local) {
            return value == null ? null
                    : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value, new ParsePosition(0));
        }
        final Date date = DateUtils.parseDate(value);
        return date.getTime() == 0 ? null : date;
    }
}

package com.ralnotra.common.util;

import com.ralnotra.androidsdk.core.observer.ObserverHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

/**
 * Retry handler for RxJava streams.
 *
 */
public final class RetryOrphanObserver implements Function<Flowable<Throwable>, Publisher<?>> {
    /**
     * Zero allows no retries.
     */
    private final int mMaxRetry;

    public RetryOrphanObserver(int mMaxRetry) {
        this.mMaxRetry = mMaxRetry;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> object) {
        // One counter per apply call. getAndIncrement tests before adding, so mMaxRetry 3 lets
        // errors 0, 1 and 2 retry and stops the fourth.
        final AtomicInteger counter = new AtomicInteger();
        // Keeps retrying while the retry limit is not reached and the error code is -10043,
        // waiting as many milliseconds as retries were made so far.
        return object.flatMap(error -> counter.getAndIncrement() != mMaxRetry
                && ObserverHelper.getError(error).getErrorCode() == -10043
                ? Flowable.timer(counter.get(), TimeUnit.MILLISECONDS)
                : Flowable.<Long>error(error));
    }
}

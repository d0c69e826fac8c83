/*
 * Carries one timing record: identity fields fixed at construction and an end time set later, from
 * which getDuration derives milliseconds. CaptureMetric.createMetric builds it with the start
 * time, and completeMetric sets the end before the metric is returned for publishing or kept for a
 * flush.
 */
package com.ralnotra.androidsdk.core.telemetry.model;

import androidx.annotation.NonNull;

/**
 * <p>The timing of one run of a method or chunk of code: when it started and ended (System
 * nanoTime values), in which session, under which tag and identifier.</p>
 */
public class TimeProfileMetric {

    private final String sessionId;
    private final String id;
    private final String className;
    private final String methodName;
    private final long startTime;
    private final String tag;
    private final String identifier;
    /**
     * Not final: it stays 0 until setEndTime is called, so a duration read before that is measured
     * against 0.
     */
    private long endTime;

    public TimeProfileMetric(final String sessionId, final String id, final String className, final String methodName,
                             final long startTime, final String tag, final String identifier) {
        this.sessionId = sessionId;
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.startTime = startTime;
        this.tag = tag;
        this.identifier = identifier;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the duration in milliseconds.
     */
    public long getDuration() {
        // Integer division truncates the nanosecond difference toward zero: start 1_000_000 and
        // end 3_999_999 give 2 ms. With a positive start and an unset end of 0, the result is
        // negative.
        return (endTime - startTime) / 1_000_000L;
    }

    public String getTag() {
        return tag;
    }

    public String getIdentifier() {
        return identifier;
    }

    @NonNull
    @Override
    public String toString() {
        // Calls getDuration, so printing an unfinished metric shows a duration measured against an
        // end time of 0.
        return "TimeProfileMetric{" + className + "." + methodName + ", tag=" + tag + ", identifier=" + identifier
                + ", duration=" + getDuration() + "ms}";
    }
}

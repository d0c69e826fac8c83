package com.ralnotra.app.analytics.experiments

/**
 * An A/B test between a default and an alternative value: isDefault tells whether the default
 * variation is in use, pickExperimentDecision returns the value of the variation in use.
 */
interface ABTest<T> {
    fun isDefault(): Boolean

    fun pickExperimentDecision(defaultValue: T?, alternativeValue: T?): T?
}

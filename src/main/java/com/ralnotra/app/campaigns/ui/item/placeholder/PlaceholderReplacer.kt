package com.ralnotra.app.campaigns.ui.item.placeholder

/**
 * this class is responsible for adding and applying [ReplaceStrategy] classes along with their keys.
 */
class PlaceholderReplacer {

    /**
     * Keyed by placeholder text. mutableMapOf keeps insertion order, and that order is the order
     * strategies run in.
     */
    private val placeholderStrategies: MutableMap<String, ReplaceStrategy> = mutableMapOf()

    init {
        addStrategy(EmailReplacementStrategy.EMAIL_PLACEHOLDER, EmailReplacementStrategy())
    }

    fun addStrategy(key: String, strategy: ReplaceStrategy) {
        // Adding an existing key replaces the earlier strategy for it.
        placeholderStrategies[key] = strategy
    }

    fun execute(input: String?): String? {
        var result = input
        for(key in placeholderStrategies.keys) {
            // Each strategy receives the previous one's output, so replacements are chained.
            placeholderStrategies[key]?.let { result = it.apply(result) }
        }
        return result
    }
}

package com.ralnotra.app.campaigns.monopoly;

/**
 * An instant non-food prize, as the monopoly user state and code upload answers give it.
 */
public class MonopolyInstantNonFood {
    private String imageUrl;
    private String headline;
    private String name;
    private String description;
    private String externalUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalUrl() {
        return externalUrl;
    }
}

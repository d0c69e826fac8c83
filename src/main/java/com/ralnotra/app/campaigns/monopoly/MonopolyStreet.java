package com.ralnotra.app.campaigns.monopoly;

/**
 * A street of the user's street wallet, as the monopoly user state and code upload answers give it.
 */
public class MonopolyStreet {
    private String name;
    private String colour;
    private String imageUrl;
    private String sticker;
    private String code;

    public String getName() {
        return name;
    }

    public String getColour() {
        return colour;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSticker() {
        return sticker;
    }

    public String getCode() {
        return code;
    }
}

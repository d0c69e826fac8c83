/*
 * Carries a splash campaign button's settings as fields exposed only through getters, with no
 * setters or constructor arguments. It is Serializable so it can be passed or stored whole.
 */
package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;

/** A call-to-action button of a splash screen and the link it opens. */
public class CampaignButton implements Serializable {

    private boolean enabled;
    private String text;
    /**
     * The colours are kept as the strings received, unparsed; borderColorRequired is a separate
     * flag with no colour field of its own.
     */
    private String fontColor;
    private boolean borderColorRequired;
    private String buttonBackgroundColor;
    private String accessibilityText;
    private String buttonLink;

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public String getFontColor() {
        return fontColor;
    }

    public boolean isBorderColorRequired() {
        return borderColorRequired;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }

    public String getButtonLink() {
        return buttonLink;
    }
}

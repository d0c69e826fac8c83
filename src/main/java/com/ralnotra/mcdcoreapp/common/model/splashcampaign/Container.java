package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;

/** The texts and buttons of a splash screen grouped in one box; when present they replace the item's own. */
public class Container implements Serializable {

    private TextInfo headline;
    private TextInfo subheadline;
    private TextInfo body;
    private TextInfo legal;
    private CampaignButton leftButton;
    private CampaignButton rightButton;
    private boolean whiteBackground;

    public TextInfo getHeadline() {
        return headline;
    }

    public TextInfo getSubheadline() {
        return subheadline;
    }

    public TextInfo getBody() {
        return body;
    }

    public TextInfo getLegal() {
        return legal;
    }

    public CampaignButton getLeftButton() {
        return leftButton;
    }

    public CampaignButton getRightButton() {
        return rightButton;
    }

    /** Whether the box's texts sit on a white background. */
    public boolean getWhiteBackground() {
        return whiteBackground;
    }
}

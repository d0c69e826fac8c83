package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;

/** The texts of a splash screen grouped in one box; when present they replace the item's own. */
public class Container implements Serializable {

    private TextInfo headline;
    private TextInfo subheadline;
    private TextInfo body;
    private TextInfo legal;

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
}

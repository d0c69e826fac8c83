package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;

/** A text of a splash screen with its colour and the text read out by accessibility services. */
public class TextInfo implements Serializable {

    private String text;
    private String fontColor;
    private String accessibilityText;

    public String getText() {
        return text;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }
}

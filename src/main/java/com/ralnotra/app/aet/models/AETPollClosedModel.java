package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The screen of a poll outside its hours: a label, an image, a button (to the deals) and the background.
 */
public class AETPollClosedModel implements Serializable {

    public ArrayList<CustomTextModel> primaryLabel;
    public AETImageModel primaryImage;
    public AETButtonModel button;
    public AETBackgroundModel background;
    public String analytics;
}

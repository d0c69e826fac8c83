package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A button of an AET screen (from the campaign's JSON): its label, the target it opens (a deep link) and the analytics key reported on a tap.
 */
public class AETButtonModel implements Serializable {

    private ArrayList<CustomTextModel> label;
    private String target;
    private String analytics;

    public ArrayList<CustomTextModel> getDesiredLabel() {
        return label;
    }

    public String getDesiredTarget() {
        return target;
    }

    public String getDesiredAnalytics() {
        return analytics;
    }
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The open poll's screen: the question, the choices, the background and the analytics keys.
 */
public class AETPollModel implements Serializable {

    private ArrayList<CustomTextModel> pollLabel;
    public ArrayList<AETPollChoiceModel> choices;
    public AETBackgroundModel background;
    public AETNavigationModel navigation;
    public String analytics;
    public String winnerAnalytics;
    public String nonWinnerAnalytics;

    public ArrayList<CustomTextModel> getpollLabel() {
        return pollLabel;
    }
}

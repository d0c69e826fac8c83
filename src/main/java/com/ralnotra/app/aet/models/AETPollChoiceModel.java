package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One answer of a poll: its vote and result labels and icons, the percentage label and the bar colours (opacity in percent).
 */
public class AETPollChoiceModel implements Serializable {

    public ArrayList<CustomTextModel> voteLabel;
    public ArrayList<CustomTextModel> resultLabel;
    public ArrayList<CustomTextModel> percentageLabel;
    public AETImageModel voteIcon;
    public AETImageModel resultIcon;
    public AETPollResultScreenModel result;
    public String barColor;
    public String selectedBarColor;
    public String barBackgroundColor;
    public int barBackgroundOpacity;
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the poll shows once an answer is picked: the winner and non-winner labels, whether one can vote again tomorrow, and two buttons.
 */
public class AETPollResultScreenModel implements Serializable {

    public ArrayList<CustomTextModel> winnerLabel;
    public ArrayList<CustomTextModel> nonWinnerLabel;
    public ArrayList<CustomTextModel> voteTomorrowLabel;
    public ArrayList<CustomTextModel> noVoteTomorrowLabel;
    public AETButtonModel button1;
    public AETButtonModel button2;
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The poll campaign's content (poll.json): the polls by date.
 */
public class AETPollResponseModel implements Serializable {

    public ArrayList<AETPoll> schedule = new ArrayList<>();
}

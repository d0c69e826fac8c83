package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * One poll of the schedule: its id (the vote counters' node), its dates (yyyy-MM-dd HH:mm) and its open and closed screens.
 */
public class AETPoll implements Serializable {

    public String pollID;
    public String startDate;
    public String endDate;
    public AETPollModel pollOpen;
    public AETPollClosedModel pollClosed;
}

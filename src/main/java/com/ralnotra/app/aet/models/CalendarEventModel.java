package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of the calendar: its date (yyyy-MM-dd), labels, buttons (today's event and a link), background, content offset and analytics key.
 */
public class CalendarEventModel implements Serializable {

    public String date;
    public ArrayList<CustomTextModel> primaryLabel;
    public ArrayList<CustomTextModel> secondaryLabel;
    public AETButtonModel link;
    public AETButtonModel button;
    public AETNavigationModel navigation;
    public AETBackgroundModel background;
    public float contentYOffset;
    public String analytics;
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The calendar campaign's content (calendar.json): the month shown (1-12, 0 for none), its year and the events by date (yyyy-MM-dd).
 */
public class CalendarResponseModel implements Serializable {

    public int month;
    public int year;
    public ArrayList<CalendarEventModel> schedule = new ArrayList<>();
}

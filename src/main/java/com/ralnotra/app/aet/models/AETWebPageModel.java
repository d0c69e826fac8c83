package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * The sweeps screen's web page: its address and the toolbar icon from the campaign's assets.
 */
public class AETWebPageModel implements Serializable {

    public String url;
    public String topIcon;
}

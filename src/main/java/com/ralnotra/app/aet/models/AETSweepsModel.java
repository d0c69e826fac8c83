package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * The sweeps campaign's content (sweeps.json): the web page it shows.
 */
public class AETSweepsModel implements Serializable {

    public AETWebPageModel webpage;
}

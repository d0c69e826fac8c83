package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * An image of an AET screen: the file in the campaign's assets and the colour it is tinted with.
 */
public class AETImageModel implements Serializable {

    public String image;
    public String backgroundColor;
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * The background of an AET screen: a colour and an image file in the campaign's assets.
 */
public class AETBackgroundModel implements Serializable {

    public String color;
    public String image;
}

package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * A touch area of an AET playlist screen that a swipe (SwipeDetector) is reported for.
 */
public class AETPlaylistHotspotModel implements Serializable {
}

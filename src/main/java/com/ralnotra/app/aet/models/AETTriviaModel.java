package com.ralnotra.app.aet.models;

import java.io.Serializable;

/**
 * One day's trivia of the trivia campaign's schedule (AETTriviaWrapperModel).
 */
public class AETTriviaModel implements Serializable {
}

package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The game campaign of the deals module.
 */
public interface MonopolyGamingInteractor {
}

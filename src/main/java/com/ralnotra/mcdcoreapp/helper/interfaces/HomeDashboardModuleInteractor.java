package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The sections of the home dashboard.
 */
public interface HomeDashboardModuleInteractor {
}

/*
 * Empty final class declaring no members, so it cannot be extended.
 */
package com.ralnotra.homedashboard.presenter;

public final class HomePresenterConstantsH {
}

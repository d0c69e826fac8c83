package com.ralnotra.app.aet.activities

/**
 * Base of the sweepstakes screens, which keep the status bar that other AET screens hide.
 */
abstract class AETSweepBaseActivity : AETBaseActivity()

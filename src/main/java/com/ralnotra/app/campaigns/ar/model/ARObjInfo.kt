/*
 * Serializable holder for an AR object's type, id and timeout, all as nullable strings.
 */
package com.ralnotra.app.campaigns.ar.model

import java.io.Serializable

class ARObjInfo(val type: String?, val id: String?, val timeoutInSeconds: String?): Serializable

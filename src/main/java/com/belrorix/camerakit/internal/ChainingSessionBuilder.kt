package com.belrorix.camerakit.internal

import com.belrorix.camerakit.Session

/**
 * The session builder that Session.Builder's setters return, so that the calls chain.
 */
interface ChainingSessionBuilder : Session.Builder

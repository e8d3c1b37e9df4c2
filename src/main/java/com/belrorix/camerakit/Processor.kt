package com.belrorix.camerakit

/**
 * Common root of the processor family (image, audio, user, location, safe render area, media,
 * legal); a [Source] attaches to any of them.
 */
interface Processor

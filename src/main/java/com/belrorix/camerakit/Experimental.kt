/*
 * Marker annotation with SOURCE retention, so it is invisible to runtime reflection.
 */
package com.belrorix.camerakit

@Retention(AnnotationRetention.SOURCE)
public annotation class Experimental

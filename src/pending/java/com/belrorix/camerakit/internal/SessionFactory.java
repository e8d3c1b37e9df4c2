/*
 * Factory contract producing a Session from four inputs, including a MediaUtils array.
 */
package com.belrorix.camerakit.internal;

public interface SessionFactory extends FactoryMarker {
  Session create(CacheSink mountPath, Metadata filterMediaPipeline, SessionListener analyticsCallback, MediaUtils[] FILTER_CONFIG);
}

/*
 * Abstract base for cache entry messages; adds nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseCacheEntry extends GeneratedMessageLite {}

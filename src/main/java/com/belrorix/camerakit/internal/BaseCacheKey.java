/*
 * Abstract base for cache key messages; adds nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseCacheKey extends GeneratedMessageLite {}

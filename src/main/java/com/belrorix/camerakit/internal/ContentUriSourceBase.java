/*
 * Empty abstract base that places its subclasses under GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class ContentUriSourceBase extends GeneratedMessageLite {}

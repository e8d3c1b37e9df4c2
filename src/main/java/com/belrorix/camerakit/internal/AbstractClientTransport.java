/*
 * Declares no members; it only extends GeneratedMessageLite as an abstract type.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractClientTransport extends GeneratedMessageLite {}

/*
 * Empty abstract base for message types that extend GeneratedMessageLite; it adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSettingsMessage2 extends GeneratedMessageLite {}

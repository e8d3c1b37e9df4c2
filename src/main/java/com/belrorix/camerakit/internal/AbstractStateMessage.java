/*
 * Empty abstract base for state messages that extend GeneratedMessageLite, with no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractStateMessage extends GeneratedMessageLite {}

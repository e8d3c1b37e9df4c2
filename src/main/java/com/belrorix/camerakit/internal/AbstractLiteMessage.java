/*
 * Abstract base that adds no members to GeneratedMessageLite; subclasses inherit its behaviour
 * unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessage extends GeneratedMessageLite {}

/*
 * Abstract base type that extends GeneratedMessageLite and adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLoader extends GeneratedMessageLite {
}

/*
 * Abstract message base that adds no members and is used only as a type.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseEvent extends GeneratedMessageLite {
}

package com.belrorix.camerakit.internal;

/**
 * MethodSwitchMap under the other name some messages read it by.
 */
public abstract class MessageSwitchMap extends MethodSwitchMap {
}

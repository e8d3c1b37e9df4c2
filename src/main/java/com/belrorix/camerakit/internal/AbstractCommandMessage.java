/*
 * Gives command message types a shared abstract base over the lite generated-message class.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractCommandMessage extends GeneratedMessageLite {
    public AbstractCommandMessage() {
    }
}

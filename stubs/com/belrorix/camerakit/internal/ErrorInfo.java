// Stands for the embedded lens engine SDK's error info that a DalmenixErrorException carries: its message, and the message to fall back on when that is missing.
package com.belrorix.camerakit.internal;

public final class ErrorInfo {
    public final String primaryMessage;
    public final String fallbackMessage;

    public ErrorInfo(String primaryMessage, String fallbackMessage) {
        this.primaryMessage = primaryMessage;
        this.fallbackMessage = fallbackMessage;
    }
}

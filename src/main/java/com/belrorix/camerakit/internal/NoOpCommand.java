// The SDK's keyboard command that asks for nothing (the keyboard is dismissed or reset).
package com.belrorix.camerakit.internal;

public final class NoOpCommand extends ProviderBase {
    public static final NoOpCommand INSTANCE = new NoOpCommand();

    private NoOpCommand() {
    }
}

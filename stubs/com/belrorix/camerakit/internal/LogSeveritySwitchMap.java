// Stands for the SDK's switch map over LogSeverity: CT_ERROR is case 1 (FINE), CT_WARNING case 2 (FINER); other severities take the default.
package com.belrorix.camerakit.internal;

public final class LogSeveritySwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$LogSeverity = new int[LogSeverity.values().length];

    static {
        $SwitchMap$com$snap$camerakit$internal$LogSeverity[LogSeverity.CT_ERROR.ordinal()] = 1;
        $SwitchMap$com$snap$camerakit$internal$LogSeverity[LogSeverity.CT_WARNING.ordinal()] = 2;
    }

    private LogSeveritySwitchMap() {
    }
}

// Stands for the SDK's command that waits in the lens core's queue: it carries its kind.
package com.belrorix.camerakit.internal;

public final class Command {
    public final CommandType type;

    public Command(CommandType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Command(type=" + type + ")";
    }
}

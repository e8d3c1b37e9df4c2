// The SDK's keyboard command that carries one on/off flag; the keyboard streams keep the commands whose flag is set.
package com.belrorix.camerakit.internal;

public final class FlaggedProvider extends ProviderBase {

    public final boolean flagged;

    public FlaggedProvider(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FlaggedProvider && flagged == ((FlaggedProvider) other).flagged);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(flagged);
    }

    @Override
    public String toString() {
        return "FlaggedProvider(flagged=" + flagged + ")";
    }
}

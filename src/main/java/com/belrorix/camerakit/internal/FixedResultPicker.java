/*
 * Subchannel picker that hands back the same PickResult on every pick, whatever the arguments; the
 * kind code only changes how toString renders it.
 */
package com.belrorix.camerakit.internal;

public final class FixedResultPicker extends SubchannelPicker {
    public final int kind;
    public final PickResult result;

    public FixedResultPicker(PickResult result, int kind) {
        this.kind = kind;
        // Both branches do the same thing, so every kind rejects a null result here.
        switch (kind) {
            case 1:
                Checks.checkNotNull(result, "result");
                this.result = result;
                break;
            default:
                Checks.checkNotNull(result, "result");
                this.result = result;
                break;
        }
    }

    @Override
    public final PickResult pickSubchannel(PickArgs args) {
        switch (this.kind) {
            case 0:
                return result;
            default:
                return result;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 uses the name-and-field description builder; any other kind gives the plain form
        // FixedResultPicker(result).
        switch (this.kind) {
            case 0:
                text.DescriptionBuilder helper = new text.DescriptionBuilder(FixedResultPicker.class.getSimpleName());
                helper.add(result, "result");
                return helper.toString();
            default:
                StringBuilder sb = new StringBuilder("FixedResultPicker(");
                sb.append(result);
                sb.append(")");
                return sb.toString();
        }
    }
}

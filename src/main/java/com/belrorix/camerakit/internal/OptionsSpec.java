/*
 * Describes a named option through its EnumSet of options and its OptionDefault spec.
 */
package com.belrorix.camerakit.internal;

import java.util.EnumSet;

public interface OptionsSpec {
    EnumSet getOptions();

    OptionDefault getSpec();

    String getName();
}

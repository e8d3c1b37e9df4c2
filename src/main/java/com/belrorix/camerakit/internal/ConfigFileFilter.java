/*
 * File-name filter whose verdict comes only from StringUtil.O applied to the name and "configs_";
 * the directory is ignored.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class ConfigFileFilter implements FilenameFilter {

    public final boolean accept(File dir, String name) {
        Intrinsics.E(name, "name");
        return StringUtil.O(name, "configs_", false);
    }
}

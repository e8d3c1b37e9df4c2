/*
 * Filters directory entries for cached config files in one of two ways. Mode 0 keeps every name
 * starting with "configs_" except the one equal to prefix, and any other mode keeps names starting
 * with prefix.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {
    public final int mode;
    public final String prefix;

    public CacheFileFilter(String str, int mode) {
        this.mode = mode;
        this.prefix = str;
    }

    /** The form that lists every cached config file (the "configs_" files that mode 0 also reads). */
    public CacheFileFilter() {
        this("configs_", 1);
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                String cacheFileName = this.prefix;
                // In mode 0 a null prefix or name fails these checks before any match is tried;
                // prefix "configs_a" accepts "configs_b" but rejects "configs_a" and "other".
                Preconditions.checkParameterNotNull(cacheFileName, "$cacheFileName");
                Preconditions.checkExpressionNotNull(name, "name");
                return StringUtils.startsWith(name, "configs_", false) && !name.equals(cacheFileName);
        }

        return name.startsWith(this.prefix);
    }

}

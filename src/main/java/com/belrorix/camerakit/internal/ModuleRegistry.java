/*
 * Keeps a process-wide set of registered module names and a comma-separated string of them that
 * starts from a fixed first entry.
 */
package com.belrorix.camerakit.internal;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet modules = new HashSet<>();
    public static String registeredNames = "goog.exo.core";


    /**
     * Being synchronized keeps the set and the string in step across threads.
     */
    public static synchronized void registerModule(String module) {
        // HashSet.add returns false for a repeat, so each name is appended only once.
        if (modules.add(module)) {
            registeredNames += ", " + module;
        }
    }

}

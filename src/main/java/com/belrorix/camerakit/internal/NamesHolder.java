/*
 * Abstract holder whose subclasses supply a set of names through getNames.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

public abstract class NamesHolder {
    public abstract Set getNames();
}

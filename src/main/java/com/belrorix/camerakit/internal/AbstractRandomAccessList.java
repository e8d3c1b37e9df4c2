/*
 * Marks MutableList subclasses as RandomAccess and ModifiableList without adding members.
 */
package com.belrorix.camerakit.internal;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends MutableList implements RandomAccess, ModifiableList {
}

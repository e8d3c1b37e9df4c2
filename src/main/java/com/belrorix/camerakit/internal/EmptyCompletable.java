/*
 * Exposes one shared instance of this TouchModel subclass, which declares no fields of its own.
 */
package com.belrorix.camerakit.internal;

public final class EmptyCompletable extends TouchModel {

    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

}

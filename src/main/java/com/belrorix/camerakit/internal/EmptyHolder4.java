/*
 * Keeps one shared BaseResource subclass instance in INSTANCE and adds no members.
 */
package com.belrorix.camerakit.internal;

public final class EmptyHolder4 extends BaseResource {
   public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}

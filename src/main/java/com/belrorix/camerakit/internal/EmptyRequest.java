/*
 * Shared instance of an AbstractLensRequest subclass that adds no members.
 */
package com.belrorix.camerakit.internal;

public final class EmptyRequest extends AbstractLensRequest {

    public static final EmptyRequest INSTANCE = new EmptyRequest();
}

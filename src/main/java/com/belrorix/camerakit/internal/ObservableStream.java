/*
 * Marks a ValueConsumer as an observable stream without adding members.
 */
package com.belrorix.camerakit.internal;

public interface ObservableStream extends ValueConsumer {

}

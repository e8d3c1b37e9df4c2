package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates a processor for a source observable and wraps it in a deferred stream.
 */
public final class ListenerFactory implements ProcessorFactory {

	public static final ListenerFactory INSTANCE = new ListenerFactory();

	 @Override
	public final EventCallback create(Observable3 source) {
		CopyOnWriteArrayList subscribers = new CopyOnWriteArrayList<>();
		AtomicReference subscriberReference = new AtomicReference<>();
		Processor2 processor = new Processor2(subscribers, this, subscriberReference, source);
		return new DeferredStream(processor, 2);
	}
}

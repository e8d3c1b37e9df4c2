/*
 * Abstract base that joins Observer with the ValueObserver and Subscriber interfaces and adds no
 * behaviour of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSubscriberBase extends Observer implements ValueObserver, Subscriber
{
    public AbstractSubscriberBase()
    {
    }
}

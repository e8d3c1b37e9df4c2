/*
 * Transport wrapper that forwards j, a, b and k unchanged to the transport returned by
 * getDelegate, which subclasses supply. Only j is non-final, so a subclass can intercept it while
 * the other calls always pass straight through. toString shows the subclass's simple name with the
 * delegate.
 */
package com.belrorix.camerakit.internal;

public abstract class ClientStream implements ManagedClientTransport {
    @Override
    public void j(RpcStatus status) {
        getDelegate().j(status);
    }

    @Override
    public final gp2 a() {
        return getDelegate().a();
    }

    @Override
    public final ni0 b() {
        return getDelegate().b();
    }

    @Override
    public final Runnable k(au0 listener) {
        return getDelegate().k(listener);
    }

    @Override
    public final String toString() {
        text.DescriptionBuilder helper = new text.DescriptionBuilder(getClass().getSimpleName());
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }

    /**
     * Called again on every forwarded call and by toString, so it must return a usable transport
     * each time.
     */
    public abstract ManagedClientTransport getDelegate();
}

/*
 * Base for listeners that pass their calls on to another Logger2. onStart always forwards because
 * it is final, while subclasses may override onCancel and sendMessage to act before forwarding or
 * instead of it.
 */
package com.belrorix.camerakit.internal;

public abstract class ForwardingCallListener extends Logger2 {
    public final Logger2 delegate;

    public ForwardingCallListener(Logger2 delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public void onCancel(Metadata metadata2) {
        this.delegate.onCancel(metadata2);
    }

    @Override
    public void sendMessage(Object obj) {
        this.delegate.sendMessage(obj);
    }

    @Override
    public final String toString() {
        // Built from the concrete subclass's simple name plus the delegate under the label
        // delegate.
        text.DescriptionBuilder multiRoleHelper = new text.DescriptionBuilder(getClass().getSimpleName());
        multiRoleHelper.add(this.delegate, "delegate");
        return multiRoleHelper.toString();
    }
}

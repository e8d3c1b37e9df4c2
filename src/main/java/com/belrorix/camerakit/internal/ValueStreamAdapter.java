// The SDK's consumer that feeds each value it accepts into a publish subject (merged class; kinds 1-4
// are the ones its users create: a query's consumer and the text input's keyboard and selection feeds).
package com.belrorix.camerakit.internal;

public final class ValueStreamAdapter implements ValueConsumer {
    public final PublishRelay subject;
    public final int kind;

    public ValueStreamAdapter(PublishRelay subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Every kind the users create hands the value on to its subject's current observers.
        this.subject.onNext(value);
    }
}

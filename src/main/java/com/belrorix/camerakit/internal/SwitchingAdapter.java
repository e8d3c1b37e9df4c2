// The SDK's merged adapter (minified, chosen by kind): a nano-message wire marshaller and small mapping functions.
package com.belrorix.camerakit.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SwitchingAdapter implements MessageMarshaller, Function3, Predicate {

    public final Object delegate;
    public final int kind;

    public SwitchingAdapter(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    /** Kind 5: writes the message's wire bytes. */
    @Override
    public InputStream stream(Object value) {
        NanoMessage message = (NanoMessage) value;
        byte[] bytes = new byte[message.getSerializedSize()];
        message.writeTo(new ProtoWriter(bytes, 0, bytes.length));
        return new ByteArrayInputStream(bytes);
    }

    /** Kind 5: reads the whole stream into a fresh message of the type the StopsResolver names. */
    @Override
    public Object parse(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            byte[] bytes = out.toByteArray();
            NanoMessage message = ((StopsResolver) delegate).createEffect();
            return message.mergeFrom(new CodedInput(bytes, bytes.length));
        } catch (IOException e) {
            throw new IllegalStateException("Failed parsing nano proto message", e);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                // The repository factory: hands the value to the wrapped provider.
                return ((GroupRepositoryProvider) delegate).get(value);
            case 19:
                // A zip of one source: the combiner gets a one-element array.
                return ((SourcePublisher) delegate).combiner.apply(new Object[]{value});
            default:
                throw new IllegalArgumentException("SwitchingAdapter kind " + kind + " has no mapping");
        }
    }

    /**
     * Kind 1 (LensTransformer kind 0's filter of a lens's changes): true when the lens named is the source's lens.
     * Read from the call shape.
     */
    @Override
    public boolean test(Object value) {
        if (kind == 1) {
            return ((LensRef) value).id.equals(((AbstractSource) delegate).create().text);
        }
        throw new IllegalArgumentException("SwitchingAdapter kind " + kind + " has no filter");
    }
}

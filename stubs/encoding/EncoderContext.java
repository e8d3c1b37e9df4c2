// Stand-in for a part of Firebase's data encoders (not served on Maven Central),
// under the name the minified code imports: the stream a value is written to, with the encoders of
// objects and of plain values, and the encoder used for a class that has none.
package encoding;

import java.io.OutputStream;
import java.util.Map;

import encoders.ObjectEncoder;

public class EncoderContext {
    public final OutputStream output;
    public final Map<Object, Object> objectEncoders;
    public final Map<Object, Object> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public EncoderContext(OutputStream output, Map<Object, Object> objectEncoders, Map<Object, Object> valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}

// Stand-in for a part of Firebase's data encoders (not served on Maven Central),
// under the name the minified code imports: writes a value into an encoding context.
package encoders;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}

// Stand-in for the image library's GIF frame loader, under the name the app's code imports (the library is not
// served in this form): only what app.transcode.ByteBufferTranscoder reads, the decoder and the encoded data
// it decodes.
package app.animation;

import java.nio.ByteBuffer;

public class FrameLoader {
    public final Decoder decoder;

    public FrameLoader(Decoder decoder) {
        this.decoder = decoder;
    }

    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}

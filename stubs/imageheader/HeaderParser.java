/*
 * Stand-in for the image library's header parser under the name the minified code imports: Glide's
 * ImageHeaderParser (served) with the check of a header's flag on a buffer or a stream.
 */
package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser extends ImageHeaderParser {
    boolean matchesBuffer(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;

    boolean matchesStream(InputStream stream, ArrayPool arrayPool) throws IOException;
}

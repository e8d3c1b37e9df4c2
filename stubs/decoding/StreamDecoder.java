// Stand-in: the image stream decoder under the minified name the SDK calls; it hands on to Android's BitmapFactory.
package decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

public final class StreamDecoder {
    private StreamDecoder() {
    }

    /** Decodes the stream's image with the given options (null: the defaults); null when it holds no image. */
    public static Bitmap decode(InputStream stream, BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}

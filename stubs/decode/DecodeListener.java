/*
 * Stand-in for Glide's Downsampler.DecodeCallbacks (an internal interface of Glide under the name
 * the code uses): told when the image bounds were read and when a bitmap was decoded.
 */
package decode;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.io.IOException;

public interface DecodeListener {
    void onBoundsRead();

    void onDecoded(Bitmap result, BitmapPool pool) throws IOException;
}

/*
 * Turns a resource into bytes for transcoding. Kind 0 returns the input resource as is. Any other
 * kind takes the data buffer of the animated drawable's frame decoder and wraps its contents in a
 * BitmapResource.
 */
package app.transcode;

import app.animation.AnimatedDrawable;
import app.animation.FrameLoader;
import app.buffer.BufferUtils;
import app.bytes.ArrayWindow;
import app.dispatch.BitmapResource;
import app.image.Options;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.resource.Resource;

/* Summary:
   - Kind 0 passes the resource through unchanged.
   - Other kinds copy the animated drawable's raw data buffer into a byte array
     and wrap it in a BitmapResource.
*/

public final class ByteBufferTranscoder implements Transcoder {
    public final int kind;
    /**
     * Shared kind 0 instance that ValueTree.findTranscoder returns when the requested type is
     * already assignable from the resource type.
     */
    public static final ByteBufferTranscoder IDENTITY = new ByteBufferTranscoder(0);

    public ByteBufferTranscoder(int type) {
        this.kind = type;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        switch (kind) {
            case 0:
                return resource;
            default:
                // The chain of casts throws ClassCastException unless the resource holds an
                // AnimatedDrawable whose frame loader is a FrameLoader.
                ByteBuffer byteBufferE = ((FrameLoader) ((AnimatedDrawable) resource.get()).state.frameLoader).decoder.data.asReadOnlyBuffer();
                AtomicReference bufferRef = BufferUtils.bufferRef;
                // A writable array-backed buffer can expose its backing array directly.
                ArrayWindow window;
                if (!byteBufferE.isReadOnly() && byteBufferE.hasArray()) {
                    byte[] array = byteBufferE.array();
                    int arrayOffset = byteBufferE.arrayOffset();
                    int limit = byteBufferE.limit();
                    window = new ArrayWindow(array, arrayOffset, limit);
                } else {
                    window = null;
                }
                byte[] bytes;
                // The backing array is handed over uncopied only when it starts at offset 0 and
                // the limit spans the whole array; otherwise a copy is made.
                if (window != null && window.offset == 0 && window.limit == window.data.length) {
                    bytes = byteBufferE.array();
                } else {
                    ByteBuffer readOnly = byteBufferE.asReadOnlyBuffer();
                    bytes = new byte[readOnly.limit()];
                    ((Buffer) readOnly).position(0);
                    readOnly.get(bytes);
                }
                return new BitmapResource(bytes);
        }
    }
}

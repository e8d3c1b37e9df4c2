/*
 * Reads an HTTP/1.1 chunked response body from the codec's source. Each read parses a hex
 * chunk-size line once the current chunk is used up, then reads no further than that chunk's end.
 * A size of zero ends the body: the trailer headers are loaded into the codec and handed to the
 * client's cookie jar. close tries to drain an unfinished body and, if that fails, flags the
 * connection so no new exchanges start on it.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends AbstractSourceWrapper {
    /**
     * Holds -1 before the first size line, 0 once the current chunk's data is used up, and
     * otherwise the bytes left in the current chunk.
     */
    public long chunkBytesRemaining;
    public final Http1ExchangeCodec connection;
    /**
     * Becomes false once the zero-size last chunk is read, after which reads return -1.
     */
    public boolean inChunkedBody;
    public final HttpUrl url;

    public ChunkedSource(Http1ExchangeCodec codec, HttpUrl httpUrl) {
        super(codec);
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        this.connection = codec;
        this.url = httpUrl;
        this.chunkBytesRemaining = -1;
        this.inChunkedBody = true;
    }

    @Override
    public final void close() {
        if (!this.closed) {
            if (this.inChunkedBody) {
                boolean discarded = false;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                byte[] emptyBytes = IntParser.EMPTY_BYTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                try {
                    // discard declares no checked exception; this keeps the catch clause legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // A false result and a caught IOException both leave discarded false, and both
                    // lead to the connection being flagged.
                    discarded = IntParser.discard(this, 100);
                } catch (IOException unused) {
                }
                if (!discarded) {
                    Http1ExchangeCodec codec = this.connection;
                    RealConnection realConnection = codec.connection;
                    synchronized (realConnection) {
                        realConnection.noNewExchanges = true;
                    }
                    closeIfFinished();
                }
            }
            // Set at the end, so a second close skips all of this.
            this.closed = true;
        }
    }

    @Override
    public final long read(long byteCount, SegmentedBuffer buffer2) {
        try {
            Intrinsics.checkNotNullParameter(buffer2, "sink");
            if (!this.closed) {
                if (!this.inChunkedBody) {
                    return -1;
                }
                long remaining = this.chunkBytesRemaining;
                if (remaining == 0 || remaining == -1) {
                    // A value of 0 means a chunk just ended, so its trailing line break is read
                    // before the next size. A value of -1 means no chunk has been read yet, so
                    // there is nothing to skip.
                    if (remaining != -1) {
                        this.connection.source.readUtf8LineStrict(Long.MAX_VALUE);
                    }
                    try {
                        // For example, the line "1a;name=v" gives a size of 26 with extensions
                        // ";name=v", which passes. "1a x" leaves the extensions "x" and throws
                        // ProtocolException, and so does a negative size.
                        this.chunkBytesRemaining = this.connection.source.readHexadecimalUnsignedLong();
                        String extensions = StringUtils.trim(this.connection.source.readUtf8LineStrict(Long.MAX_VALUE)).toString();
                        if (this.chunkBytesRemaining < 0 || extensions.length() > 0 && !StringUtils.startsWith(extensions, ";", false)) {
                            throw new ProtocolException("expected chunk size and optional extensions but was \""
                                    + this.chunkBytesRemaining + extensions + "\"");
                        }
                    } catch (NumberFormatException e) {
                        // A malformed size surfaces as a ProtocolException carrying the
                        // NumberFormatException's message.
                        throw new ProtocolException(e.getMessage());
                    }
                    // A zero size is the last chunk. The trailers are read, stored on the codec
                    // and given to the cookie jar before closeIfFinished, and the read then
                    // returns -1.
                    if (this.chunkBytesRemaining == 0) {
                        this.inChunkedBody = false;
                        Http1ExchangeCodec codec = this.connection;
                        codec.trailers = codec.headersReader.readHeaders();
                        FrameSource client = this.connection.client;
                        Intrinsics.checkNotNull(client);
                        Headers trailers = this.connection.trailers;
                        Intrinsics.checkNotNull(trailers);
                        HttpHeaders.receiveHeaders(client.cookieJar, this.url, trailers);
                        closeIfFinished();
                    }
                    if (!this.inChunkedBody) {
                        return -1;
                    }
                }
                // Capping at chunkBytesRemaining keeps each read inside one chunk: asking for 8192
                // bytes with 26 left reads at most 26.
                long read = super.read(Math.min(byteCount, this.chunkBytesRemaining), buffer2);
                if (read != -1) {
                    this.chunkBytesRemaining -= read;
                    return read;
                }
                // Hitting end of stream mid-chunk flags the connection and throws "unexpected end
                // of stream", with closeIfFinished running before the throw.
                Http1ExchangeCodec codec = this.connection;
                RealConnection realConnection = codec.connection;
                synchronized (realConnection) {
                    realConnection.noNewExchanges = true;
                }
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                closeIfFinished();
                throw protocolException;
            }
            // Any read after close is rejected.
            throw new IllegalStateException("closed");
        } catch (Throwable thrown) {
            // Every throwable, including a checked ProtocolException, is rethrown as the same
            // object without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.pool.ArrayPool;

/** Interface for parsing orientation and type information from image headers. */
public interface ImageHeaderParser {
  /**
   * Returns the {@link ImageType} type for the given {@link InputStream}.
   *
   * @throws IOException if the InputStream cannot be read.
   */
  ImageType getType(InputStream is) throws IOException;

  /**
   * Returns the {@link ImageType} type for the given {@link ByteBuffer}.
   *
   * @throws IOException if the ByteBuffer cannot be read.
   */
  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  /**
   * Returns true if the given InputStream has alpha.
   *
   * @throws IOException if an error occurs while reading the InputStream.
   */
  boolean hasAlpha(InputStream is, ArrayPool arrayPool) throws IOException;

  /**
   * Returns true if the given ByteBuffer has alpha.
   *
   * @throws IOException if an error occurs while reading the ByteBuffer.
   */
  boolean hasAlpha(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

  /** Parses the EXIF JPEG orientation from the entire image. */
  int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;

  /** Parses the EXIF JPEG orientation from the entire image. */
  int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool)
      throws IOException;
}

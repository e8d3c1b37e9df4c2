package app.image;

import java.nio.charset.Charset;

/**
 * Something that identifies a piece of data in a cache: it adds its identifying bytes to a digest
 * (Options feeds each option's key bytes and value).
 */
public interface Key {
  /** The charset that string parts of a key are encoded with. */
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDigest(java.security.MessageDigest messageDigest);
}

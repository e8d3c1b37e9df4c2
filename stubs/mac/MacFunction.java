// Stand-in for a part of Tink, the cryptography library an embedded SDK carries (its minified internals are not served),
// under the name the minified code imports: a pseudo-random function giving outputLength bytes for data.
package mac;

import java.security.GeneralSecurityException;

public interface MacFunction {
    byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException;
}

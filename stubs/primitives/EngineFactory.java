// Stand-in for a part of Tink, the cryptography library an embedded SDK carries (its minified internals are not served),
// under the name the minified code imports: where ciphers come from, the JDK's providers here.
package primitives;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class EngineFactory {
    public static final EngineFactory cipherFactory = new EngineFactory();
    public final Delegate delegate = new Delegate();

    private EngineFactory() {
    }

    public static final class Delegate {
        public Object getInstance(String transformation) throws GeneralSecurityException {
            return Cipher.getInstance(transformation);
        }
    }
}

/*
 * Stand-in for Tink's EngineWrapper (the crypto library's factory of JCE engines, under the name the
 * code gives it): makes one engine, such as a Cipher or a Mac, for an algorithm from a provider.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}

/*
 * Stand-in for the policy of Tink's EngineFactory (the crypto library's choice of JCE providers,
 * under the name the code gives it): makes an engine for an algorithm from the providers it prefers.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface EnginePolicy {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}

/*
 * Indexes CA certificates by their subject name, so that a certificate's issuer can be found by
 * name and confirmed by signature. findIssuer looks up the candidates whose subject equals the
 * certificate's issuer, and returns the first one whose public key verifies the certificate, or
 * null.
 */
package com.belrorix.camerakit.internal;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements CertificateIssuerFinder {
    public final LinkedHashMap certificatesByIssuer;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> index = new LinkedHashMap<>();
        for (X509Certificate cert : caCerts) {
            X500Principal subjectDnName = cert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectDnName, "");
            Set<X509Certificate> existing = index.get(subjectDnName);
            // Several CAs may share a subject name. The LinkedHashSet keeps them in the order they
            // were given and drops repeats that are equal.
            if (existing == null) {
                existing = new LinkedHashSet<>();
                index.put(subjectDnName, existing);
            }
            existing.add(cert);
        }
        this.certificatesByIssuer = index;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Set<X509Certificate> candidates = (Set) certificatesByIssuer.get(cert.getIssuerX500Principal());
        // null means that no CA has a subject matching the issuer name.
        if (candidates == null) {
            return null;
        }
        for (X509Certificate candidate : candidates) {
            try {
                // verify throws when the signature does not match this key. Any exception moves on
                // to the next candidate, so with two same-named CAs the first key that verifies
                // wins.
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                // Try next candidate
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two indexes are equal when their subject-to-certificate maps are equal.
        return obj == this || (obj instanceof CertificateIssuerIndex && Intrinsics.areEqual(((CertificateIssuerIndex) obj).certificatesByIssuer, certificatesByIssuer));
    }

    @Override
    public final int hashCode() {
        return certificatesByIssuer.hashCode();
    }
}

package com.teldarex.trinum.trinumdal.input;

/**
 * Login values, each supplied as a string: a PIN, getGcmid's value and a fingerprint.
 */
public interface LoginInputModel {
     String getAuthPIN();
     String getGcmid();
     String getFingerPrint();
}

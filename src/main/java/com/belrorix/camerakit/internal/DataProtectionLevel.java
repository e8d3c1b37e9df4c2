/*
 * Three protection levels, declared in order from none through integrity to privacy with
 * integrity.
 */
package com.belrorix.camerakit.internal;

public enum DataProtectionLevel {

  NONE,

  INTEGRITY,

  PRIVACY_AND_INTEGRITY;
}

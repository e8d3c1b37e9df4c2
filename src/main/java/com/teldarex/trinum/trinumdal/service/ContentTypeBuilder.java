/*
 * Returns fixed Content-Type values for form-encoded and JSON bodies from static methods, and the
 * private constructor leaves INSTANCE as its only instance.
 */
package com.teldarex.trinum.trinumdal.service;

public final class ContentTypeBuilder {
     public static final ContentTypeBuilder INSTANCE;

     public static String getApplicationURLEncoded() {
          return "application/x-www-form-urlencoded; charset=UTF-8";
     }

     public static String getApplicationJSON() {
          return "application/json; charset=utf-8";
     }

     private ContentTypeBuilder() {
     }

     static {
          INSTANCE = new ContentTypeBuilder();
     }
}

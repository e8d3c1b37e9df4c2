/*
 * Builds HTTP header maps for API calls from the configuration held by the TrinumDal instance.
 * authApiConsumerKey sets a JSON content type and the consumer key, and adds an Authorization
 * header when a token is configured. authApiUserKey starts from that map and adds a user token
 * header. Each call returns a new HashMap, so callers can add entries without affecting later
 * calls.
 */
package com.teldarex.trinum.trinumdal.service;

import com.teldarex.trinum.trinumdal.TrinumDal;

import java.util.HashMap;

import app.jalrinia.DrawHelpers;

public final class HeaderBuilder {
     public static final HeaderBuilder INSTANCE;

     public static HashMap<String, String> authApiConsumerKey() {
          HashMap<String, String> headers = new HashMap<>();
          headers.put("Content-Type", "application/json");
          TrinumDal.Companion companion = TrinumDal.Companion;
          String consumerKey = companion.getInstance().getTrinumConfig().getApiConsumerKey();
          headers.put("X-API-Consumer-Key", consumerKey);
          // With no authentication token configured, the Authorization header is left out rather
          // than sent empty.
          String authenticationToken = companion.getInstance().getTrinumConfig().getApiAuthenticationToken();
          if (authenticationToken != null) {
               headers.put("Authorization", authenticationToken);
          }

          return headers;
     }

     public static HashMap<String, String> authApiUserKey() {
          // Starts from the consumer-key headers, so user-level calls carry them too; a user token
          // "abc" adds X-Authorization: Token abc.
          HashMap<String, String> headers = authApiConsumerKey();
          String userToken = DrawHelpers.getUserToken2(TrinumDal.Companion);
          if (userToken != null) {
               headers.put("X-Authorization", String.format("Token %s", userToken));
          }

          return headers;
     }

     private HeaderBuilder() {
     }

     static {
          INSTANCE = new HeaderBuilder();
     }
}

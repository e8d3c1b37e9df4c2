/*
 * Stand-in for the sign-in library's OpenID public key fetcher (a sign-in service, not rebuilt):
 * the code uses only its name as a log tag.
 */
package openid

class OpenIdKeyFetcher

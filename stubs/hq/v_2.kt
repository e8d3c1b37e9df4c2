// Stand-in for a minified type of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the result its address sheet hands back. The app's code
// only hands it on.
package hq

interface v_2

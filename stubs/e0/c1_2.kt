// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: a value that an e0.p0_2 holder is given.
package e0

class c1_2

// Stand-in for a Compose layout measure under the minified name the app's code imports (Compose is
// not on the class path); the code only checks a value's type against it.
package app.units

class Measure

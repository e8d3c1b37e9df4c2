// Stand-in for Compose's saver scope under the minified name the app's code imports (Compose is not
// on the class path); a scope only travels with the values it saves.
package app.saveable

interface MapHolder

// Stand-in for the configuration callbacks that Compose registers on the application context, under
// the name the app's code imports (Compose is a renderer and is not rebuilt; it hands them in).
package platform

import android.content.ComponentCallbacks2

interface ConfigurationCallbacks : ComponentCallbacks2

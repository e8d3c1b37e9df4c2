// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package dataclient

import android.os.IBinder
import binder.ServiceProxy

class DataService(remote: IBinder, descriptor: String) : ServiceProxy(remote, descriptor)

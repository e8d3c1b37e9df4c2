// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package dataclient

import apiclient.BaseClient

class DataClient(service: DataService?) : BaseClient(service)

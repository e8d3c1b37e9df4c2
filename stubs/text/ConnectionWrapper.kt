// Stand-in for Compose's input connection wrapper, under the name the app's code imports (Compose is
// a renderer and is not rebuilt): the input connection it hands on to ([delegate], null once closed).
// closeDelegate closes that connection.
package text

import android.view.inputmethod.InputConnection

class ConnectionWrapper(@JvmField var delegate: InputConnection?) {
    fun closeDelegate(delegate: InputConnection) {
        delegate.closeConnection()
    }
}

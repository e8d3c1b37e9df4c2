/*
 * Passes a state change to the platform input only while this holder is the service's current
 * session, so updates from a replaced holder are dropped.
 */
package app.input

class InputSessionHolder(val service: TextInputService, val platformInput: PlatformTextInput) {

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        if (service.currentSession.get() == this) {
            platformInput.updateState(oldValue, newValue)
        }
    }
}

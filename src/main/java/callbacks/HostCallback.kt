// Stands for the host's callback that is told to release what it holds (the media player's host).
package callbacks

interface HostCallback {
    fun releaseResources()
}

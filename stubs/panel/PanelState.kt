// Stand-in for the UI toolkit's panel state, under the names the app's code names (the toolkit is a
// renderer and is not rebuilt): a panel is open or closed.
package panel

sealed class PanelState

object PanelOpen : PanelState()

object PanelClosed : PanelState()

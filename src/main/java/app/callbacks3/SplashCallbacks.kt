@file:JvmName("SplashCallbacks")

package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.models.SplashModel

// Default bodies of SettingsManagerInterface's callbacks, for Java implementers; like the
// interface's own defaults, they do nothing.
fun onSettings(smi: SettingsManager.SettingsManagerInterface?, model: SettingsModel?) {}
fun onSplash(smi: SettingsManager.SettingsManagerInterface?, model: SplashModel?) {}

package screens

import androidx.appcompat.app.AppCompatActivity
import databinding.OverlayBinding

/** A screen of the card flow; each screen says whether it has a loading overlay over its content. */
abstract class BaseActivity : AppCompatActivity() {
    /** The overlay laid over this screen's content while it loads, or null when it has none. */
    abstract fun getOverlayBinding(): OverlayBinding?
}

package spans

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View

/** Makes the first occurrence of [linkText] a link that runs [onClick]; absent text changes nothing. */
fun Spannable.applyLink(linkText: String, onClick: () -> Any?) {
    val start = indexOf(linkText)
    if (start < 0) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }, start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

package app.suppliers

import java.text.SimpleDateFormat
import java.util.Locale

/** Supplies a value chosen by kind; kind 23 is the date format the add-card form shows. */
class IndexedSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        23 -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        else -> null
    }
}

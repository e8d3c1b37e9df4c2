/*
 * Checks that SelectorFunction 22 turns a [text](url) link match into an anchor and 20 turns a
 * bold match into b tags. It also checks that 17 writes a map entry as a JSON pair, escaping the
 * quote in the key.
 */
package dispatch

import org.junit.Assert.assertEquals
import org.junit.Test

class SelectorFunctionTest {

    @Test
    fun markupMatchesBecomeHtml() {
        val link = Regex("\\[(.*?)]\\((.*?)\\)").find("see [Docs](/d)")!!
        assertEquals("<a href=\"/d\">Docs</a>", SelectorFunction(22).invoke(link))
        val bold = Regex("\\*\\*(.*?)\\*\\*").find("**now**")!!
        assertEquals("<b>now</b>", SelectorFunction(20).invoke(bold))
    }

    @Test
    fun jsonEntryQuotesItsKey() {
        val value = object : json.JsonNode {
            override fun toString() = "1"
        }
        val entry = java.util.AbstractMap.SimpleEntry<String, Any>("a\"b", value)
        assertEquals("\"a\\\"b\":1", SelectorFunction(17).invoke(entry))
    }
}

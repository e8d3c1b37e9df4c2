/*
 * Drives ActionDispatcher through its suspending emit, each time built around a target and a kind
 * number. Kind 7 updates a text field's clear icon, kind 12 passes a reference on to a field
 * callback, and kind 22 adds items to a list and removes them.
 */
package app.dispatch2

import app.events.CardActionListener
import app.fields.FieldConfig
import app.fields.FieldController
import app.payment3.SessionSource
import app.payment3.TextFormatter
import com.cytatro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionDispatcherTest {

    @Test
    fun clearIconShowsWhileTheFieldHasTextAndItsClickEmptiesTheField() = runBlocking {
        val listener = CardActionListener(CardActionListener.Controller())
        val controller = listener.textController
        ActionDispatcher(listener, 7).emit("4242")
        val icon = controller.trailingIcon.value!!
        assertEquals(R.drawable.stripe_ic_clear, icon.idRes)
        icon.onClick!!.invoke()
        assertEquals("", controller.text.value)
        // A lone space still counts as text, so the icon follows an empty field, not a blank one.
        ActionDispatcher(listener, 7).emit(" ")
        assertTrue(controller.trailingIcon.value != null)
        ActionDispatcher(listener, 7).emit("")
        assertNull(controller.trailingIcon.value)
    }

    @Test
    fun newReferenceReachesTheFieldOnlyWhileItShowsNothing() = runBlocking {
        val received = ArrayList<String>()
        // The callback records each reference the field receives.
        val field = FieldController(FieldConfig { TextFormatter("#### ####") }) { received.add(it) }
        val source = SessionSource(field)
        ActionDispatcher(source, 12).emit("REF1")
        // Once the field holds text, the next reference is held back, so only REF1 is recorded.
        field.text.value = "12345"
        ActionDispatcher(source, 12).emit("REF2")
        assertEquals(listOf("REF1"), received)
    }

    @Test
    fun interactionsStayUntilTheirEndEventArrives() = runBlocking {
        val started = ArrayList<Any?>()
        val hover = j1.d_2()
        ActionDispatcher(started, 22).emit(hover)
        assertEquals(listOf<Any?>(hover), started)
        // The value that j1.e_2 builds from the first value takes it back out of the list.
        ActionDispatcher(started, 22).emit(j1.e_2(hover))
        assertTrue(started.isEmpty())
    }
}

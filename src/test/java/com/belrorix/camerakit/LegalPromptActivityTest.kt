/*
 * Drives LegalPromptActivity under Robolectric. It starts the activity with a prompt id and
 * message in its intent and clicks the close view. It then checks the broadcast the activity sent
 * in reply and that the activity is finishing. Robolectric records each broadcast sent through the
 * application, so the test reads the last one recorded as the reply.
 */
package com.belrorix.camerakit

import android.content.Intent
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalPromptActivityTest {

    @Test
    fun closingThePromptReportsItDeclined() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, LegalPromptActivity::class.java)
            .putExtra("prompt_id", "terms")
            .putExtra("prompt_message", "Lenses use the camera.")
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        val activity = Robolectric.buildActivity(LegalPromptActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.legal_prompt_close)!!.performClick()

        val done = shadowOf(activity.application).broadcastIntents.last()
        assertEquals("com.belrorix.camerakit.legal.prompt.DONE", done.action)
        assertEquals("terms", done.getStringExtra("prompt_id"))
        // A result of 0 marks the prompt as declined. The -1 is only the default getIntExtra
        // returns when the extra is absent, so a missing extra fails this check.
        assertEquals(0, done.getIntExtra("prompt_result", -1))
        assertTrue(activity.isFinishing)
    }
}

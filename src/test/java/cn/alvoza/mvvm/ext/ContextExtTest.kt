/*
 * Checks the Context.startActivity extension with a class and an optional Bundle, reading the
 * fired intents through Robolectric's activity shadow. A bundle's extras must arrive on the
 * intent, a null bundle must leave the intent with no extras at all, and the one-argument form
 * must still name the class.
 */
package cn.alvoza.mvvm.ext

import android.app.Activity
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContextExtTest {
    @Test
    fun contextStartActivityNamesTheClassAndCarriesTheExtras() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.startActivity(Activity::class.java, Bundle().apply { putString("id", "42") })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("id"))

        activity.startActivity(Activity::class.java, null)
        // The extras are null, not empty: a null bundle must not be attached as an empty one.
        assertNull(shadowOf(activity).nextStartedActivity.extras)
        activity.startActivity(Activity::class.java)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

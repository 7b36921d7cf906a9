/*
 * Checks the chat send action's character quota on seedRide1 by running two sends in order against
 * the same backend. The first, 90 characters, is accepted; the second, 11 characters, is refused,
 * blocks the composer and leaves the stored count at 90.
 */
package app.driver3

import androidx.compose.runtime.mutableStateOf
import app.driver2.RideChatRepository
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The driver's chat send: a message past the character quota blocks the composer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideActionTaskTest {
    @Test
    fun messageOverTheQuotaBlocksSending() = runBlocking {
        // Resetting and then seeding ensures that the seeded ride and its chat exist before
        // sending.
        LocalBackend.reset()
        LocalBackend.ensureSeeded()
        // The states are typed Any? so the assertions compare the raw values the action stores.
        val loading = mutableStateOf<Any?>(null)
        val message = mutableStateOf<Any?>(null)
        val result = mutableStateOf<Any?>(null)
        val blocked = mutableStateOf<Any?>(null)
        fun send(text: String) = RideActionTask(
            RideChatRepository(), "seedRide1", "seedDriver0001", text, 500, "quota used up", "not sent",
            loading, message, result, blocked,
        )

        send("a".repeat(90)).invoke(this)
        // After an accepted send the result state is an empty string, and blocked stays untouched.
        assertEquals("", result.value)
        assertNull(blocked.value)

        // 90 characters are already used, so this send would bring the total to 101, and it is
        // refused.
        send("b".repeat(11)).invoke(this)
        assertEquals(true, blocked.value)
        assertEquals("quota used up", message.value)
        assertEquals(false, loading.value)
        val chat = FirebaseFirestore.getInstance().collection("rideChats").document("seedRide1").get().result
        // The refused text is not counted, so driverCharsUsed stays at 90.
        assertEquals(90L, chat.getLong("driverCharsUsed"))
    }
}

/*
 * Runs the app once for a person to look at. It starts MainActivity through AppTest.start and
 * prints each laid-out row's category, text and like count, joined by " | ". It then draws the
 * whole window into a bitmap saved as target/start.png. Native graphics mode makes the drawing
 * produce real pixels.
 */
package sms.messages.collections

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sms.messages.collections.AppTest.Companion.text

/** The start command (mvn test -Dtest=StartApp): MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppTest.start()
        // childCount counts only the rows laid out on screen, not every item in the adapter.
        for (i in 0..<AppTest.feed(activity).childCount) {
            val row = AppTest.feed(activity).getChildAt(i)
            println(listOf(R.id.ctname, R.id.textcontent, R.id.likecount).joinToString(" | ") { row.text(it) })
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

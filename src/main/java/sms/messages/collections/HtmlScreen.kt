/*
 * Shows one menu page opened from ModalBottomSheet, with a missing "html" extra treated as empty
 * text. Taps on the close view go to HtmlScreenCloseListener.
 */
package sms.messages.collections

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import app.home.HtmlScreenCloseListener

/** Shows one of the settings' pages: its "title" and its "html" as formatted text. */
class HtmlScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_html)
        findViewById<TextView>(R.id.title)!!.text = intent.getStringExtra("title")
        // Legacy mode ends each block element with two newlines, which the menu test's expected
        // text shows.
        findViewById<TextView>(R.id.html)!!.text = HtmlCompat.fromHtml(intent.getStringExtra("html") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<View>(R.id.close)!!.setOnClickListener(HtmlScreenCloseListener(this))
    }
}

/*
 * Builds the menu sheet's view in code: a vertical LinearLayout with one padded TextView per entry
 * of pages, in array order, each showing the entry's "title". A tap starts HtmlScreen with that
 * entry's "title" and "html" as extras and then dismisses the sheet.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONArray
import sms.messages.collections.HtmlScreen

/** The menu: lists the pages' titles; a tap opens HtmlScreen with that page. */
class ModalBottomSheet(val pages: JSONArray) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        // An empty array gives an empty sheet; an entry without "title" throws JSONException here,
        // one without "html" only on its tap.
        for (i in 0..<pages.length()) {
            val page = pages.getJSONObject(i)
            val title = TextView(inflater.context)
            title.text = page.getString("title")
            title.setPadding(48, 36, 48, 36)
            title.setOnClickListener {
                startActivity(Intent(inflater.context, HtmlScreen::class.java).putExtra("title", page.getString("title")).putExtra("html", page.getString("html")))
                dismiss()
            }
            list.addView(title)
        }
        return list
    }
}

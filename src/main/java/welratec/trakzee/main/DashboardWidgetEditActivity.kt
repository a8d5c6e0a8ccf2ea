/*
 * Reads the saved widget arrangement as JSON from PreferenceHelper and sorts it by order. It then
 * builds one checkbox per widget that has rights, adds a Save button and sets the whole layout in
 * code. Ticking a box changes the shared item objects in memory, and only Save writes them back
 * and returns RESULT_OK.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tracking.fleetnav.R
import kl.BaseDashboardWidget
import utils.PreferenceHelper
import welratec.trakzee.models.WidgetArrangementItem

/**
 * The widget editor: lists the dashboard widgets the user has rights to, in their order, to tick;
 * Save keeps the arrangement for the dashboard and returns "isReloadWidget".
 */
class DashboardWidgetEditActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dashboard_edit_widgets)
        val preferences = PreferenceHelper(this)
        // Gson gives null for empty input rather than a list, so an empty preference is read as
        // "[]" to get an empty list instead.
        val items: ArrayList<WidgetArrangementItem> = Gson().fromJson(preferences.dashboardWidgets.ifEmpty { "[]" },
            object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type)
        // The sort is stable, so widgets with the same order keep their stored order.
        items.sortBy { it.order }
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Widgets without rights get no checkbox but stay in items, so Save writes them back
        // unchanged.
        for (item in items.filter { it.isRights }) {
            column.addView(CheckBox(this).apply {
                text = BaseDashboardWidget.titleOf(context, item.id)
                isChecked = item.isCheck
                // Only the item in memory changes here; leaving without Save discards every tick.
                setOnCheckedChangeListener { _, checked -> item.isCheck = checked }
            })
        }
        column.addView(Button(this).apply {
            setText(R.string.dashboard_save)
            setOnClickListener {
                // The full sorted list is written, including the widgets without rights.
                preferences.dashboardWidgets = Gson().toJson(items)
                setResult(RESULT_OK, Intent().putExtra("isReloadWidget", true))
                finish()
            }
        })
        setContentView(ScrollView(this).apply { addView(column) })
    }
}

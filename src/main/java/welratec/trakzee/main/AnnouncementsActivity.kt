/*
 * A screen with the announcements title and a fixed message.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tracking.fleetnav.R

/** The announcements screen (the back end publishes none yet). */
class AnnouncementsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.announcements)
        // A plain TextView built in code serves as the whole screen.
        setContentView(TextView(this).apply { setText(R.string.no_announcements) })
    }
}

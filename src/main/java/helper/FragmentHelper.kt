package helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {
    /** Adds [fragment] over the container, on the back stack when [addToBackStack]. */
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String, addToBackStack: Boolean) {
        val transaction = manager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}

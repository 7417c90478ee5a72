/*
 * Button listener that sets the shared check flag to 1, closes the dialog and shuts the whole app
 * down.
 */
package app.ads

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref.IntRef

class ExitClickListener (
    private val check: IntRef,
    private val dialog: Dialog,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View) {
        check.element = 1
        dialog.dismiss()
        // Finishes this activity and those below it in the same task before the other tasks are
        // cleared.
        activity.finishAffinity()

        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Each app task is finished and removed from recents, then System.exit(0) ends the
        // process, so nothing after this click runs.
        am.appTasks?.let { tasks ->
            if (!tasks.isEmpty()) {
                for (task in tasks) {
                    task.finishAndRemoveTask()
                }
            }
        }

        System.exit(0)
    }
}

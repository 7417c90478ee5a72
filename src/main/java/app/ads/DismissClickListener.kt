/*
 * Button listener that sets the shared check flag to 0 and dismisses its dialog, leaving the app
 * running.
 */
package app.ads

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref.IntRef

class DismissClickListener (
    private val check: IntRef,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        check.element = 0
        dialog.dismiss()
    }
}

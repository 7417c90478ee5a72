/*
 * Single-permission form of the contract, which borrows the intent and the grant-results extra
 * from RequestMultiplePermissions so both contracts read the same result layout.
 */
package androidx.activity.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] that asks for one permission and returns whether it was granted.
 * An already granted permission is answered without asking.
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {

    /**
     * Wrapping the name in a one-element array gives the same action and extras as a
     * multiple-permission request.
     */
    override fun createIntent(context: ComponentActivity, input: String): Intent =
        RequestMultiplePermissions().createIntent(context, arrayOf(input))

    override fun getSynchronousResult(context: ComponentActivity, input: String): SynchronousResult<Boolean>? =
        if (context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null

    /**
     * A cancelled request, or one without grant results, counts as denied.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return false
        val grants = intent?.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
        // With one permission asked, any() reduces to that permission's grant, and an empty grant
        // array counts as denied.
        return grants != null && grants.any { it == PackageManager.PERMISSION_GRANTED }
    }
}

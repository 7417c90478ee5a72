/*
 * Implements the multiple-permission request contract: createIntent packs the names under
 * EXTRA_PERMISSIONS, getSynchronousResult answers at once when nothing needs asking, and
 * parseResult turns the returned grant codes into a name-to-boolean map. RequestPermission reads
 * the companion constants, so the single-permission contract shares the same intent shape.
 */
package androidx.activity.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] that asks for the given permissions and returns each one's grant.
 * When all are already granted the answer is given without asking.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? =
        if (input.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            SynchronousResult(input.associateWith { true })
        } else null

    /**
     * A cancelled request, or one without the permission and grant extras, yields an empty map.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: return emptyMap()
        val grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS) ?: return emptyMap()
        // zip pairs names and grants by index and stops at the shorter array, so 3 names with 2
        // grant codes give a map of 2 entries.
        return permissions.zip(grants.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}

package androidx.activity.result.contract

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that launches the given [Intent] as is and wraps the
 * result code and data in an [ActivityResult].
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's Intent is launched unchanged, with all its extras and flags.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input

    /**
     * resultCode is not checked, so cancelled results come back with their code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}

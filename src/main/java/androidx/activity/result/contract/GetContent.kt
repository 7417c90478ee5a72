package androidx.activity.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] that calls [Intent.ACTION_GET_CONTENT] passing its input as
 * the [requested type][Intent.setType] and returns the picked [Uri], or null.
 */
class GetContent : ActivityResultContract<String, Uri?>() {
    /**
     * input is the MIME type to request. CATEGORY_OPENABLE limits the picker to content that can
     * be opened as a stream.
     */
    override fun createIntent(context: ComponentActivity, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)

    override fun getSynchronousResult(context: ComponentActivity, input: String): SynchronousResult<Uri?>? {
        return null
    }

    /**
     * A cancelled pick, or an OK result with no data, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

package androidx.activity.result.contract

import android.content.Intent

import androidx.activity.ComponentActivity

/**
 * Contract to define the types to launch an operation and parse its result.
 *
 * @param I type of the input object
 * @param O type of the output object
 */
abstract class ActivityResultContract<in I, O> {

    abstract fun createIntent(
        context: ComponentActivity,
        input: I,
    ): Intent

    /**
     * Parses the [resultCode] and [Intent] and returns the corresponding output.
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): O

    /**
     * The default null means no result can be given without launching the intent.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I,
    ): SynchronousResult<O>? = null


    /**
     * Wraps a result that is available without launching the intent.
     */
    class SynchronousResult<T>(
        open val value: T,
    )
}

/*
 * Forwards a failed consent-information update to the manager's callback as an initialization
 * error carrying the form error's message.
 */
package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The consent information could not be updated: report the error, which ends the flow. */
class ConsentUpdateFailureListener(private val manager: ConsentManager) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        manager.callback.onInitializationError(formError.message)
    }
}

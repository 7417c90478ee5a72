/*
 * Runs after the consent information refreshes and drives the rest of the flow through the
 * manager's callback in a fixed order: success, then the mapped status, then form availability,
 * then the outcome of showing the form.
 */
package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.ads.CMPStatus

/**
 * The consent information is up to date: report the status, then show the form if one is
 * required. Dismissing it (or no form being needed) and failing to show it both end the flow.
 */
class ConsentUpdateSuccessListener(private val manager: ConsentManager) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val callback = manager.callback
        val info = manager.consentInformation
        callback.onInitializationSuccess()
        // The three known UMP statuses map one to one onto CMPStatus, and any other value, such as
        // UNKNOWN, becomes CMPStatus.UNKNOWN.
        callback.onConsentStatus(
            when (info.consentStatus) {
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> CMPStatus.NOT_REQUIRED
                ConsentInformation.ConsentStatus.REQUIRED -> CMPStatus.REQUIRED
                ConsentInformation.ConsentStatus.OBTAINED -> CMPStatus.OBTAINED
                else -> CMPStatus.UNKNOWN
            }
        )
        if (info.isConsentFormAvailable) callback.onConsentFormAvailability()
        // Availability is only reported here. Whether a form actually appears is left to this UMP
        // call.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(manager.activity) { formError ->
            if (formError == null) callback.onConsentFormDismissed() else callback.onConsentFormShowFailure()
        }
    }
}

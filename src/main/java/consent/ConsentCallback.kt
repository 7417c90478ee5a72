/*
 * Lists the events the consent flow reports, from the consent information update through loading,
 * showing and dismissing the form. Implementers receive the status already mapped to CMPStatus and
 * any errors as plain strings.
 */
package consent

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.ads.CMPStatus

/** Consent flow events; SplashActivity implements it and moves on when the flow ends. */
interface ConsentCallback {
    fun onInitializationSuccess()
    fun onConsentStatus(status: CMPStatus)
    fun onReadyForInitialization()
    fun onRequestShowConsentForm()
    fun onConsentFormAvailability()
    fun onConsentFormDismissed()
    fun onInitializationError(error: String)
    fun onConsentFormShowFailure()
    fun onConsentFormLoadFailure(error: String)
    fun onConsentFormLoadSuccess()
}

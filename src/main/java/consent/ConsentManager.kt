/*
 * Holds the shared state the consent listeners read. callback must be assigned before either
 * listener fires, since reading an unassigned lateinit property throws.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Holds the UMP consent information of one screen and the callback that hears the outcome. */
class ConsentManager(val activity: Activity) {
    lateinit var callback: ConsentCallback
    var consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()
}

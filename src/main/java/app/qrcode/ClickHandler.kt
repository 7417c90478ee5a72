/*
 * Handles clicks for several screens through one listener, where the action number picks what
 * happens to the target. The actions cover: leaving the welcome screen, clearing an input,
 * toggling password visibility, and moving to the next intro page. They also cover building QR
 * text from form fields, sharing a saved image, sharing scan results, and dismissing a dialog. The
 * QR branch checks the fields, builds the text for the chosen type, logs an analytics event once
 * per name and starts generation on a new thread.
 */
package app.qrcode

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.RunnableDispatcher
import app.ads.AdHelper
import app.ui.InputHolder
import app.ui.PasswordToggleHolder
import utils.BundleUtils
import com.google.zxing.WriterException
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.IntroApp2
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.IntroApp3
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.NewMainActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRBarcodeSaveActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.ResultScanActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.ShareViewActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.WelcomeActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import io.paperdb.Paper
import java.util.Locale

/**
 * target is cast to a different type for each action, so the pair must match: 1 InputHolder, 2
 * PasswordToggleHolder, 3 IntroApp2, 4 QRActivity, 5 QRBarcodeSaveActivity, 6 ResultScanActivity,
 * 7 Dialog, any other value WelcomeActivity. A mismatch throws ClassCastException when the view is
 * clicked.
 */
class ClickHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // WelcomeActivity: leave the first run and open the main screen
            !in 1..7 -> {
                // This branch is tested first and catches every action outside 1..7, including 0
                // and negative values.
                val activity = target as WelcomeActivity
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The static welcomeShown flag marks the same state for the running
                // process.
                activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstRun", false).apply()
                WelcomeActivity.welcomeShown = true

                // readPref returns a value that is cast to Boolean, with false as the default. The
                // interstitial shows only when no purchase is recorded and an ad is loaded. The
                // main screen is started right after show() in the same click.
                val isPurchased = AdHelper.readPref(activity, "purchase", false) as Boolean
                if (!isPurchased && MyApp.interstitialAd != null) {
                    MyApp.interstitialAd!!.show(activity)
                }

                activity.startActivity(Intent(activity, NewMainActivity::class.java))
                // Finishing the welcome screen removes it from the back stack, so Back from the
                // main screen does not return to it.
                activity.finish()
            }

            // InputHolder: clear the input
            1 -> {
                val holder = target as InputHolder
                // Nothing happens when editText is null; refresh runs only after the text has been
                // cleared.
                holder.editText?.let {
                    it.text?.clear()
                    holder.refresh()
                }
            }

            // PasswordToggleHolder toggle
            2 -> {
                val holder = target as PasswordToggleHolder
                holder.passwordField?.let {
                    val selectionEnd = it.selectionEnd
                    val method = it.transformationMethod
                    // A masked field gets a null transformation and shows plain text; any other
                    // state gets the password mask. Each click therefore flips between the two.
                    val shouldHide = method is PasswordTransformationMethod
                    it.transformationMethod =
                        if (shouldHide) null else PasswordTransformationMethod.getInstance()
                    // Changing the transformation method re-renders the text, so the earlier
                    // cursor position is put back. A selectionEnd of -1 (no cursor) is skipped.
                    if (selectionEnd >= 0) it.setSelection(selectionEnd)
                    holder.refresh()
                }
            }

            // IntroApp2: move on to IntroApp3
            3 -> {
                val activity = target as IntroApp2
                activity.startActivity(Intent(activity, IntroApp3::class.java))
                // The transition is set right after startActivity so that it applies to this
                // launch.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // QRActivity: build the QR content from the inputs
            4 -> {
                val activity = target as QRActivity
                var incomplete = false

                // For contact, fields 2, 3 and 4 are optional, and for calender, fields 1 and 2
                // are optional; blank optional fields are stored as null. Every other field must
                // be non-empty, and the type match ignores case. For example, a contact with name
                // and phone filled but email empty gives values[2] = null without error, while an
                // empty phone sets incomplete. A blank required field leaves its values entry as
                // it was.
                for (i in activity.inputs.indices) {
                    when {
                        activity.qrData.create_type.equals("contact", true) && (i == 2 || i == 3 || i == 4) -> {
                            activity.values[i] = if (activity.inputs[i].text.toString().isNotEmpty()) activity.inputs[i].text.toString() else null
                        }
                        activity.qrData.create_type.equals("calender", true) && (i == 1 || i == 2) -> {
                            activity.values[i] = if (activity.inputs[i].text.toString().isNotEmpty()) activity.inputs[i].text.toString() else null
                        }
                        activity.inputs[i].text.toString().isNotEmpty() -> {
                            activity.values[i] = activity.inputs[i].text.toString()
                        }
                        else -> {
                            incomplete = true
                        }
                    }
                }

                // Returning here means nothing is logged or generated until every required field
                // is filled.
                if (incomplete) {
                    Toast.makeText(activity, "Please complete the fields first..!", Toast.LENGTH_SHORT).show()
                    return
                }

                var eventName = ""
                var qrResult: String? = ""

                // The type is lowercased so it matches the lowercase labels below, whatever case
                // qrData uses.
                when (activity.qrData.create_type.lowercase(Locale.getDefault())) {
                    "text" -> {
                        qrResult = activity.values[0]
                        eventName = "TextQrGenerate"
                    }
                    "wifi" -> {
                        qrResult = "WIFI SSID: ${activity.values[0]}\nWEP/WPA: ${activity.values[1]}\nPassword: ${activity.values[2]}"
                        eventName = "WifiQrGenerate"
                    }
                    "url" -> {
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "UrlQrGenerate"
                    }
                    "fb" -> {
                        // Uses the same scheme rule as url; the five link types below differ only
                        // in the event name.
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "FbQrGenerate"
                    }
                    "insta" -> {
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "InstaQrGenerate"
                    }
                    "twitter" -> {
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "TwitterQrGenerate"
                    }
                    "whatsapp" -> {
                        // Only the first field is appended after a fixed http prefix, with no
                        // scheme check.
                        qrResult = "http://wa.me/${activity.values[0]}"
                        eventName = "WhatsAppQrGenerate"
                    }
                    "clipboard" -> {
                        qrResult = activity.values[0]
                        eventName = "ClipboardQrGenerate"
                    }
                    "youtube" -> {
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "YoutubeQrGenerate"
                    }
                    "playstore" -> {
                        qrResult = activity.values[0]?.let {
                            if (!it.startsWith("https://") && !it.startsWith("http://")) "https://$it" else it
                        }
                        eventName = "PlayStoreQrGenerate"
                    }
                    "phone" -> {
                        qrResult = "TEL:${activity.values[0]}"
                        eventName = "PhoneQrGenerate"
                    }
                    "email" -> {
                        // Each email part falls back to empty text when null.
                        qrResult = "Mail-to: ${activity.values[0] ?: ""}\nSubject: ${activity.values[1] ?: ""}\nBody: ${activity.values[2] ?: ""}"
                        eventName = "EmailQrGenerate"
                    }
                    "sms" -> {
                        // The number and the message are joined with colons after the SMSTO
                        // prefix.
                        qrResult = "SMSTO:${activity.values[0]}:${activity.values[1]}"
                        eventName = "SmsQrGenerate"
                    }
                    "location" -> {
                        qrResult = "GEO: ${activity.values[0]},${activity.values[1]}"
                        eventName = "LocationQrGenerate"
                    }
                    "contact" -> {
                        // Contact fields 2 to 4 may be null from the check above and become empty
                        // lines here.
                        qrResult = "Name: ${activity.values[0] ?: ""}\nPhone: ${activity.values[1] ?: ""}" +
                                "\nEmail: ${activity.values[2] ?: ""}\nAddress: ${activity.values[3] ?: ""}\nOrg: ${activity.values[4] ?: ""}"
                        eventName = "ContactQrGenerate"
                    }
                    "calender" -> {
                        // Calendar location and description may be null and print as empty text.
                        qrResult = "Name: ${activity.values[0] ?: ""}\nLocation: ${activity.values[1] ?: ""}" +
                                "\nDescription: ${activity.values[2] ?: ""}\nStart Date: ${activity.values[3] ?: ""}" +
                                "\nEnd Date: ${activity.values[4] ?: ""}"
                        eventName = "CalendarQrGenerate"
                    }
                    else -> {
                        // An unmatched type still goes through logging and generation, using fixed
                        // placeholder text.
                        qrResult = "No data Available"
                        eventName = "UnknownQrGenerate"
                    }
                }

                // Each event name is sent to analytics once per loggedEvents collection of this
                // activity. Repeat clicks only write a debug line.
                if (!activity.loggedEvents.contains(eventName)) {
                    val firebaseAnalytics = MyApp.analytics
                    val params = BundleUtils.createBundle(eventName, eventName)
                    firebaseAnalytics.logEvent(eventName, params)
                    Log.d("112233", eventName)
                    activity.loggedEvents.add(eventName)
                } else {
                    Log.d("112233", "$eventName already logged.")
                }

                try {
                    // qrResult, the activity and the value 12 are passed to a RunnableDispatcher
                    // started on a new thread, so the click returns without waiting for it.
                    Thread(RunnableDispatcher(12, activity, qrResult)).start()
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }

            // QRBarcodeSaveActivity: share
            5 -> {
                val activity = target as QRBarcodeSaveActivity
                // pendingAction is set first, so it already holds share when shareImage runs.
                activity.pendingAction = "share"
                activity.shareImage()
            }

            // ResultScanActivity Share
            6 -> {
                val activity = target as ResultScanActivity
                // The message joins fixed text, a store link built from this app's package name,
                // the scanned data and extraText.
                val message = "QR code was scanned by Wifi QR scanner. " +
                        "Wifi QR scanner app is a free app that supports all QR code formats. " +
                        "\n\n Get the best scanner app now: \n https://play.google.com/store/apps/details?id=${activity.packageName}" +
                        "  \n\n Scanned QR DATA: \n\n${activity.scannedData}\n\n${activity.extraText}"
                // The intent below carries no extras, so the message reaches ShareViewActivity
                // only through this stored Paper entry under sharee_data.
                Paper.book().write("sharee_data", message)
                activity.startActivity(Intent(activity, ShareViewActivity::class.java))
            }

            // SettingScanActivity dialog: dismiss
            7 -> {
                val dialog = target as Dialog
                // Dismissing closes the settings dialog without other changes.
                dialog.dismiss()
            }
        }
    }
}

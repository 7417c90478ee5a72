/*
 * Dispatches clicks for several screens by actionId, casting target to the screen that id expects,
 * so a mismatched pair throws ClassCastException. Id 0 leaves selection mode in the history list,
 * and 1 sets isFirstRun to false and opens InappActivity. Id 2 dismisses a dialog, and 3 copies
 * the QR form inputs and then generates or closes. Id 4 runs the action named by the result
 * screen's actionType on the scanned barcode. In case 4 each branch reads one detail of the
 * barcode and returns early when it is absent.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.Manifest
import android.app.Dialog
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.Toast
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) { when (actionId) {
        // Undoes selection mode: hides layout, unchecks select-all and clears the star flag on
        // every history entry, so no entry stays marked.
        0 -> {val activity = target as HistoryScanActivity
            activity.layout.visibility = View.GONE
            activity.selectAllCheckBox.isChecked = false
            for (i in 0 until activity.historyList.size) {
                activity.historyList[i].setStar(false)
            }

            // selectionMode is a static field shared by every HistoryScanActivity;
            // notifyDataSetChanged must follow the flag changes so all rows redraw with them.
            HistoryScanActivity.selectionMode = false
            activity.historyAdapter.notifyDataSetChanged()
        }

        1 -> {
            val activity = target as IntroApp3
            // isFirstRun is set to false in the PREFERENCE file through apply(), which writes
            // asynchronously; finish() afterwards removes the intro from the back stack.
            val sharedPres = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPres.edit()
            editor.putBoolean("isFirstRun", false).apply()


            val intent = Intent(activity, InappActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }

        2 -> {val dialog = target as Dialog
            dialog.dismiss()
        }

        3 -> {val activity = target as QRActivity
            // Field i is copied into values[i], so both lists share the same order. Any empty
            // field closes the screen instead of generating, but filled fields are still copied
            // first.
            var hasEmptyField = false
            for (i in 0 until activity.inputs.size) {
                if (!(activity.inputs[i] as EditText).text.toString().isEmpty()) {
                    // values is written by index, so it must hold at least as many slots as there
                    // are inputs.
                    activity.values[i] = (activity.inputs[i] as EditText).text.toString()
                } else {
                    hasEmptyField = true
                }
            }
            if (hasEmptyField) {
                activity.finish()
            } else {
                activity.generateCode()
            }
        }

        4 -> {val activity = target as ResultScanActivity
            val intent: Intent
            // Branches are picked by an exact, case-sensitive match on actionType; a value that
            // matches none of them does nothing.
            if (activity.actionType == "SMS") {

                // Returns when the barcode has no SMS details. The number goes into an sms: URI
                // and the text into the sms_body extra, e.g. number 5551234 and message Hi give
                // sms:5551234 with sms_body Hi.
                val sms = activity.barcode.details.sms() ?: return

                intent = try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + sms.phoneNumber))
                        .apply { putExtra("sms_body", sms.message) }
                } catch (e: Exception) {
                    return
                }

                // Any failure to start, such as no SMS app, ends in a toast rather than a crash.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No SMS app installed.", Toast.LENGTH_SHORT).show()
                }
            } else if (activity.actionType == "send") {
                // Returns when there are no email details; otherwise address, subject and body
                // fill a message/rfc822 send intent.
                if (activity.barcode.details.email() == null) return


                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>(activity.barcode.details.email().address)
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.barcode.details.email().subject)
                intent.putExtra(Intent.EXTRA_TEXT, activity.barcode.details.email().body)
                try {
                    // The chooser lets the user pick an app; ActivityNotFoundException, meaning no
                    // app could take the intent, shows a toast.
                    activity.startActivity(Intent.createChooser(intent, "Send mail..."))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (activity.actionType == "locate") {
                // geoPoint is read once per coordinate, and each read returns early when it is
                // absent. Bounds are inclusive, latitude -90..90 and longitude -180..180, so a
                // latitude of 90 passes and 90.5 shows the invalid toast.
                val midLatitude = (activity.barcode.details.geoPoint() ?: return).lat
                val midLongitude = (activity.barcode.details.geoPoint() ?: return).lng

                // Validate coordinates
                if (midLatitude < -90 || midLatitude > 90 || midLongitude < -180 || midLongitude > 180) {
                    Toast.makeText(
                        activity,
                        "Invalid location coordinates",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Get location name with fallback. The lookup may wait on the network, so it runs
                // on the IO dispatcher and the map opens back on the main thread.
                val geocoder = Geocoder(activity, Locale.getDefault())
                // The coroutine runs in a new scope on the IO dispatcher, so the click handler
                // returns before the lookup finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    var locationName: String?
                    // Set when an address is found; otherwise the map pins the coordinates.
                    var found = false

                    try {
                        // Only the first match is asked for. A null or empty result gives Unknown
                        // Location and an IOException gives Location Unavailable; both leave found
                        // false, so the query falls back to the coordinates.
                        val addresses: List<Address>? = geocoder.getFromLocation(midLatitude, midLongitude, 1)
                        locationName = if (addresses != null && addresses.isNotEmpty()) {
                            found = true
                            addresses[0].getAddressLine(0)
                        } else {
                            "Unknown Location"
                        }
                    } catch (e: IOException) {
                        // Handle network/service errors
                        e.printStackTrace()
                        locationName = "Location Unavailable"
                    }

                    // Example: lat 51.5, lng -0.12, name "Main St" gives
                    // geo:51.5,-0.12?q=Main%20St(Navigation)&z=16, where z=16 is the zoom level.
                    // Without an address the query is the coordinates, labelled with the fallback.
                    val query = if (found) "$locationName(Navigation)" else "$midLatitude,$midLongitude($locationName)"
                    val geoUri = "geo:$midLatitude,$midLongitude?q=${Uri.encode(query)}&z=16"

                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))

                    // Starting the map app and showing the toast happen on the main thread; an
                    // exception from either is swallowed without feedback.
                    withContext(Dispatchers.Main) {
                        // Check for available map apps
                        try {
                            if (mapIntent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(mapIntent)
                            } else {
                                Toast.makeText(activity, "No map application available", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }  else if (activity.actionType == "create") {
                // A contact with no name leaves the name empty. Only the first phone and the first
                // email are carried over.
                val contact = activity.barcode.contactInfo() ?: return

                // The insert intent with the Contacts content type opens a new-contact form
                // prefilled from the extras below; name and organization are put even when they
                // are null.
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    type = ContactsContract.Contacts.CONTENT_TYPE

                    // --- Contact Name ---
                    putExtra(ContactsContract.Intents.Insert.NAME, contact.name?.formattedName)

                    // --- Phone Number (First in list) ---
                    if (contact.phones.isNotEmpty()) {
                        putExtra(ContactsContract.Intents.Insert.PHONE, contact.phones[0].number)
                        putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, contact.phones[0].type)
                    }

                    // --- Email Address (First in list) ---
                    if (contact.emails.isNotEmpty()) {
                        putExtra(ContactsContract.Intents.Insert.EMAIL, contact.emails[0].address)
                    }

                    // --- Organization ---
                    putExtra(ContactsContract.Intents.Insert.COMPANY, contact.organization)
                }

                activity.startActivity(intent)

            }else if (activity.actionType == "dial") {
                // Returns when there is no phone. ACTION_DIAL only fills in the dialer without
                // placing the call, and nothing happens when no app handles it; e.g. number
                // 5551234 gives tel:5551234.
                val phoneNumber = (activity.barcode.details.phone() ?: return).number
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                if (callIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(callIntent)
                }
            } else if (activity.actionType == "open") {
                val linkUri = try {
                    val uri = activity.barcode.url() ?: return
                    var parsedUri = Uri.parse(uri.url)
                    if (!activity.barcode.url().url.startsWith("http://") && !activity.barcode.url().url.startsWith("https://")) {
                        parsedUri = Uri.parse("http://" + activity.barcode.url().url)
                    }
                    parsedUri
                } catch (e: SecurityException) {
                    // A SecurityException while building the URI shows a toast and stops.
                    Toast.makeText(
                        activity,
                        "No application can handle this request. Please install a webbrowser",
                        Toast.LENGTH_LONG
                    ).show()
                    e.printStackTrace()
                    return
                }
                try {
                    val intent = Intent(Intent.ACTION_VIEW, linkUri)

                    // Returns silently when no app can open the link, and any exception from
                    // starting it is swallowed.
                    if (intent.resolveActivity(activity.packageManager) == null) return
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            } else if (activity.actionType == "search") {
                // The barcode's display value is the search text. The branch returns when that
                // value is null and shows a toast when no app handles web searches.
                val query = activity.barcode.details.displayValue() ?: return

                val searchIntent = Intent(Intent.ACTION_WEB_SEARCH).apply {
                    putExtra(SearchManager.QUERY, query)
                }

                // Check if there's an app that can handle this intent.
                if (searchIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(searchIntent)
                } else {
                    Toast.makeText(activity, "No app available to perform web search.", Toast.LENGTH_SHORT).show()
                } } else if (activity.actionType == "add") {

                // Nothing happens when the barcode holds no calendar event.
                if (activity.barcode.calendarEvent() != null) {
                    // Calendar.set takes a 0-based month; the event's runs 1 to 12. Seconds and
                    // milliseconds keep the values of the current time, since getInstance starts from now.
                    val startCal = Calendar.getInstance().apply {
                        set(activity.barcode.calendarEvent().start.year, activity.barcode.calendarEvent().start.month - 1, activity.barcode.calendarEvent().start.day,activity.barcode.calendarEvent().start.hours,activity.barcode.calendarEvent().start.minutes) }

                    // An event with no end time ends when it starts.
                    val end = activity.barcode.calendarEvent().end ?: activity.barcode.calendarEvent().start
                    val endCal = Calendar.getInstance().apply {
                        set(end.year, end.month - 1, end.day,end.hours,end.minutes) }

                    // The extras use calendar event field names: begin and end come from the two
                    // Calendars as epoch milliseconds and the summary becomes the title. The
                    // status is passed as the event gives it, and visible 0 and hasAlarm 1 are
                    // fixed values.
                    val addToCalender = Intent(Intent.ACTION_INSERT).apply {
                        setType("vnd.android.cursor.item/event")
                        putExtra("title", activity.barcode.calendarEvent().summary)
                        putExtra("description", activity.barcode.calendarEvent().description)
                        putExtra("eventLocation", activity.barcode.calendarEvent().location)
                        putExtra("beginTime", startCal.timeInMillis)
                        putExtra("endTime", endCal.timeInMillis)
                        putExtra("eventStatus", activity.barcode.calendarEvent().status)
                        putExtra("visible", 0)
                        putExtra("hasAlarm", 1)
                    }
                    activity.startActivity(addToCalender)
                } } else if (activity.actionType == "connect") {
                //wifi
                val wifiInfo = activity.barcode.details.wifi() ?: return

                // Only a non-null password is copied, under the clip label TextView. A null
                // password skips the copy and still goes on to the permission check.
                if (wifiInfo.password != null) {
                    // Copy password to clipboard
                    try {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("TextView", wifiInfo.password))
                        Toast.makeText(activity, "Password Copied", Toast.LENGTH_SHORT).show()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                        Toast.makeText(activity, "Clipboard access not allowed", Toast.LENGTH_SHORT).show()
                    }
                }

                // Request WiFi permission if needed
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, a missing CHANGE_WIFI_STATE permission is requested
                    // with request code 123, and this click returns without opening the picker.
                    // Below API 23 this branch never opens the picker.
                    if (activity.checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                        activity.requestPermissions(arrayOf(Manifest.permission.CHANGE_WIFI_STATE), 123)
                        return
                    }

                    // Open the WiFi network picker
                    val intent = Intent("android.net.wifi.PICK_WIFI_NETWORK")
                    // PICK_WIFI_NETWORK opens the system network list; choosing and joining the
                    // network is left to the user there.
                    activity.startActivity(intent)
                }
            }
        }

        else -> { // Default Case
            // Only casts target; it throws ClassCastException when target is not a SplashActivity
            // and does nothing otherwise.
            target as SplashActivity
        } } } }

/*
 * Handles the main screen's menu controls by action code. Action 0 opens the navigation drawer
 * held in the activity's binding, and action 1 opens another app's store listing. Any other value
 * opens MainActivity through openScreenWithAd with a contact-QR analytics key and label.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class NewMainMenuClickListener(
    val activity: NewMainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.binding.drawer.openDrawer()
            }
            1 -> {
                try {
                    // The market: scheme is tried first and needs an installed app that resolves
                    // it. Both the market intent and the fallback web intent carry
                    // FLAG_ACTIVITY_NEW_TASK.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=crown.allvideodownloader.video.downloader.free.mp4mp3")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web listing
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=crown.allvideodownloader.video.downloader.free.mp4mp3")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            else -> {
                // This is the same route as the create listener's scan action, but
                // MainActivity.fromMenu is not set here.
                activity.openScreenWithAd(
                    Intent(activity, MainActivity::class.java),
                    "Main_Menu_Contact_QR",
                    "Main Menu - Contact QR"
                )
            }
        }
    }
}

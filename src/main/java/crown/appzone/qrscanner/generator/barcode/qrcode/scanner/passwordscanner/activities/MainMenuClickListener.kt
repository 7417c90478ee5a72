/*
 * Runs one of three menu actions, picked by the integer given at construction, so one listener
 * class can serve several menu views. Action 0 opens a store listing for a fixed application id,
 * action 1 starts MainActivity through the host's openScreenWithAd with two analytics labels, and
 * any other value calls s() on the drawer.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class MainMenuClickListener(
    val activity: NewMainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Opens the store page, falling back to the web page
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + "bloodpressure.bptracker.bloodpressuremonitor.bloodpressureapp.bpmonitor"
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Reached only when no installed app resolves the market: scheme; the same
                    // listing is then requested over https instead.
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=bloodpressure.bptracker.bloodpressuremonitor.bloodpressureapp.bpmonitor")
                    )
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(browserIntent)
                }
            }

            1 -> {
                activity.openScreenWithAd(
                    Intent(
                        activity, MainActivity::class.java
                    ), "Main_Menu_Product_Scan", "Main Menu - Product Scan"
                )
            }

            else -> {
                // Every action other than 0 and 1, negatives included, ends up here.
                activity.binding.drawer.s()

            }
        }
    }

}

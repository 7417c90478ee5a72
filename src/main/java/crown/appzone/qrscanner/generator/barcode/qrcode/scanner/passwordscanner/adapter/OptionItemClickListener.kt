/*
 * Decides what a tap on an option row does. When the adapter demands a purchase, positions 4, 7,
 * 8, 10, 11 and 12 are checked against the "purchase" flag in the "prefs" preferences and send the
 * user to InappActivity while it is unset. Every other case passes the position to
 * adapter.onLogoSelected.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.InappActivity

/**
 * lang is the item position that OptionAdapter passes in, not a drawable id, so the gated numbers
 * below are positions.
 */
class OptionItemClickListener(private val adapter: OptionAdapter, private val lang: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // When requiresPurchase is false no check runs, so even positions 4 and 10 go straight to
        // onLogoSelected.
        if (adapter.requiresPurchase) {
            // These positions are only selectable after a purchase
            when(lang){
                4,7,8->{
                    // A missing "purchase" flag counts as not purchased. These positions then open
                    // the purchase screen, log the event and return before onLogoSelected runs.
                    if(!adapter.activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase",false)){
                        adapter.activity.startActivity(Intent(adapter.activity, InappActivity::class.java))
                        // The event name and its one parameter carry the same text.
                        MyApp.analytics.logEvent("Create_Edit_Inapp",Bundle().apply { putString("Create_Edit_Inapp","Create_Edit_Inapp") })
                        Log.d("112233","Create_Edit_Inapp")
                        return
                    }
                }
                // This is the same check as the 4, 7, 8 branch: position 11 without a purchase
                // opens InappActivity, while position 9 falls through to onLogoSelected.
                10,11,12->{
                    if(!adapter.activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase",false)){
                        adapter.activity.startActivity(Intent(adapter.activity, InappActivity::class.java))
                        MyApp.analytics.logEvent("Create_Edit_Inapp",Bundle().apply { putString("Create_Edit_Inapp","Create_Edit_Inapp") })
                        Log.d("112233","Create_Edit_Inapp")
                        return
                    }
                }
            }
            // Reached for ungated positions, or for gated ones once "purchase" is true.
            adapter.onLogoSelected(lang)
        } else {
            adapter.onLogoSelected(lang)
        }
    }
}

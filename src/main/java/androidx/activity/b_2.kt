package androidx.activity

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SplashActivity

/** Kind 14, run 1.5 s after the splash starts for a purchaser: moves on without an ad. */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val splash = target as SplashActivity
        splash.navigateAfterCounter(splash, "other")
    }
}

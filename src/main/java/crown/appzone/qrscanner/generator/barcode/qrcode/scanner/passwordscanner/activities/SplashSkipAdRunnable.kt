/*
 * Casts its target to SplashActivity and calls navigateAfterCounter with "other", making no ad
 * request.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

/** Kind 14, run 1.5 s after the splash starts for a purchaser: moves on without an ad. */
class SplashSkipAdRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val splash = target as SplashActivity
        splash.navigateAfterCounter(splash, "other")
    }
}

/*
 * Delegates the activity's startup permission step to checkAndRequestPermissions without adding
 * anything.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

internal fun QRGeneratorActivity.onCreatePermissionsCheck() {
    checkAndRequestPermissions()
}

/*
 * Marks acknowledge-purchase results with the acknowledge listener type and adds no handling code
 * of its own.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import support.AcknowledgeResponseListener;

public final class AcknowledgePurchaseListener implements AcknowledgeResponseListener {
}

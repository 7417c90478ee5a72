/*
 * Defines four fixed status values that other code can store and compare by identity.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.ads;

public enum CMPStatus {
        REQUIRED,
        NOT_REQUIRED,
        OBTAINED,
        UNKNOWN
    }

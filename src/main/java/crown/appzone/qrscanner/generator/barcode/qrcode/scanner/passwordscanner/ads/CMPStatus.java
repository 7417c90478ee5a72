package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.ads;

/**
 * Same four constants as the util package's CMPStatus, but a distinct, non-interchangeable type.
 */
public enum CMPStatus {
        REQUIRED,
        NOT_REQUIRED,
        OBTAINED,
        UNKNOWN
    }

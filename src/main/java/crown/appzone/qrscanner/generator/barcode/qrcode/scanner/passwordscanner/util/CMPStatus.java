package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.util;

public enum CMPStatus {
        REQUIRED,
        NOT_REQUIRED,
        OBTAINED,
        UNKNOWN
    }

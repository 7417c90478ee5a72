/*
 * Keeps one scan history entry: its type, data text, the a_2 object, a path, a timestamp and a
 * starred flag. The constructor takes every field except the flag, which starts false.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models;

import p5.a_2;

public class HistoryScanModel {


    String type;
    String data;
    String path;
    String timestamp;
    Boolean star;
    a_2 barcode;

    public HistoryScanModel(String type, String data, a_2 barcode, String path, String timestamp) {
        this.type = type;
        this.data = data;
        this.barcode = barcode;
        this.path = path;
        this.timestamp = timestamp;
        // The flag is a boxed Boolean, so setStar(null) is accepted and a later unboxing of
        // getStar() would throw.
        this.star = false;
    }

    public a_2 getBarcode() {
        return barcode;
    }

    public String getData() {
        return data;
    }

    public Boolean getStar() {
        return star;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getpath() {
        return path;
    }

    public void setBarcode(a_2 barcode) {
        this.barcode = barcode;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Despite its name, this setter replaces path, the value getpath returns.
     */
    public void setSelected(String path) {
        this.path = path;
    }

    public void setStar(Boolean star) {
        this.star = star;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}

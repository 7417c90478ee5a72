/*
 * Holds one created-code record: a type label, image bytes, a text payload, a timestamp string and
 * an attached CreateQRCodeModel. The constructor sets every field and each setter replaces one
 * field. Nothing is checked or copied, so null values are accepted.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models;

public class CreateModel {

    String created_type;
    byte[] qr_image;
    String string_data;
    String timestamp;
    CreateQRCodeModel createQRModel;

    /**
     * The nested model comes before the timestamp in this parameter list, unlike the field order,
     * so positional callers must keep that order.
     */
    public CreateModel(String created_type, byte[] qr_image, String string_data, CreateQRCodeModel createQRModel, String timestamp) {
        this.created_type = created_type;
        this.qr_image = qr_image;
        this.string_data = string_data;
        this.createQRModel = createQRModel;
        this.timestamp = timestamp;
    }

   public CreateQRCodeModel getCreateQRModel() {
        return createQRModel;
    }

    public String getCreated_type() {
        return created_type;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this model's bytes.
     */
    public byte[] getQr_image() {
        return qr_image;
    }

    public String getString_data() {
        return string_data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCreateQRModel(CreateQRCodeModel createQRModel) {
        this.createQRModel = createQRModel;
    }

    public void setCreated_type(String created_type) {
        this.created_type = created_type;
    }

    public void setQr_image(byte[] qr_image) {
        this.qr_image = qr_image;
    }

    public void setString_data(String string_data) {
        this.string_data = string_data;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

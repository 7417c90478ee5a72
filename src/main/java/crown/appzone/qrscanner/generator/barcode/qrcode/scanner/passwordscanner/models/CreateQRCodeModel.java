/*
 * Plain holder for an int image type, a heading string and a type string. All three are set at
 * construction and can be changed by setters. Nothing validates them, so any int and null strings
 * are accepted.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models;

public class CreateQRCodeModel {

    int image_type;
    String qr_heading;
    String create_type;

    public CreateQRCodeModel(int image_type, String qr_heading, String create_type) {
        this.image_type = image_type;
        this.qr_heading = qr_heading;
        this.create_type = create_type;
    }

    public String getCreate_type() {
        return create_type;
    }

    public int getImage_type() {
        return image_type;
    }

    public String getQr_heading() {
        return qr_heading;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public void setQr_heading(String qr_heading) {
        this.qr_heading = qr_heading;
    }
}

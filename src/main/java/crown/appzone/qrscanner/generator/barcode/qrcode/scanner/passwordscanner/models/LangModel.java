/*
 * Plain holder in which the selected flag is the only value that can change; name and key are
 * fixed at construction.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models;

/**
 * One row of the language list: the shown name, the language code and whether it is chosen.
 */
public class LangModel {

    String name;
    String key;
    boolean selected;

    public LangModel(String name, String key, boolean selected) {
        this.name = name;
        this.key = key;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * SelectLanguageActivity sets this on every row, so only the row whose key matches the saved
     * language is true.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

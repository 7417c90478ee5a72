// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common.Barcode, obfuscated p5.a_2).
// ML Kit cannot be had; this barcode is filled from a ZXing Result: the raw text is parsed by ZXing's
// ResultParser into the typed details ML Kit offers (URL, e-mail, SMS, phone, Wi-Fi, geo point,
// contact, calendar event). Every class has a no-arg constructor and plain fields, so Paper (Kryo)
// can store it. getDetails() is this barcode itself: callers read barcode.details.sms() and so on.
package p5;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the barcode from a ZXing scan result, not from ML Kit's detector: ZXing's ResultParser
 * picks the value type and fills at most one typed detail. Unlike ML Kit's Barcode, the accessors
 * are named displayValue(), sms() and so on, not getDisplayValue() and getSms(). There is no
 * bounding box, no corner points and no raw bytes, and getDetails() returns the barcode itself.
 */
public class a_2 {
    // Value types, as ML Kit numbers them.
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    // Formats, as ML Kit numbers them.
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;

    private String rawValue;
    private String displayValue;
    private int format;
    private int valueType;
    private Sms sms;
    private Email email;
    private Phone phone;
    private WiFi wifi;
    private GeoPoint geoPoint;
    private UrlBookmark url;
    private ContactInfo contactInfo;
    private CalendarEvent calendarEvent;

    public a_2() {
    }

    public a_2(Result result) {
        rawValue = result.getText();
        format = formatOf(result.getBarcodeFormat());
        ParsedResult parsed = ResultParser.parseResult(result);
        displayValue = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case URI:
                URIParsedResult uri = (URIParsedResult) parsed;
                valueType = TYPE_URL;
                url = new UrlBookmark(uri.getURI());
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
                valueType = TYPE_EMAIL;
                email = new Email(first(mail.getTos()), mail.getSubject(), mail.getBody());
                break;
            case SMS:
                SMSParsedResult message = (SMSParsedResult) parsed;
                valueType = TYPE_SMS;
                sms = new Sms(first(message.getNumbers()), message.getBody());
                break;
            case TEL:
                valueType = TYPE_PHONE;
                phone = new Phone(((TelParsedResult) parsed).getNumber(), Phone.TYPE_UNKNOWN);
                break;
            case WIFI:
                WifiParsedResult network = (WifiParsedResult) parsed;
                valueType = TYPE_WIFI;
                // Only the password is kept. ML Kit's WiFi also gives the SSID and the encryption
                // type, which ZXing parses but this class drops.
                wifi = new WiFi(network.getPassword());
                break;
            case GEO:
                GeoParsedResult geo = (GeoParsedResult) parsed;
                valueType = TYPE_GEO;
                geoPoint = new GeoPoint(geo.getLatitude(), geo.getLongitude());
                break;
            case ADDRESSBOOK:
                valueType = TYPE_CONTACT_INFO;
                contactInfo = new ContactInfo((AddressBookParsedResult) parsed);
                break;
            case CALENDAR:
                valueType = TYPE_CALENDAR_EVENT;
                calendarEvent = new CalendarEvent((CalendarParsedResult) parsed);
                break;
            case PRODUCT:
                valueType = TYPE_PRODUCT;
                break;
            case ISBN:
                valueType = TYPE_ISBN;
                break;
            default:
                // Any other ZXing type is reported as text. ML Kit also has TYPE_UNKNOWN and
                // TYPE_DRIVER_LICENSE, which this class never gives.
                valueType = TYPE_TEXT;
        }
    }

    private static int formatOf(BarcodeFormat barcodeFormat) {
        switch (barcodeFormat) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            // Data Matrix, PDF417 and Aztec codes land here as FORMAT_UNKNOWN, while ML Kit has
            // its own format constants for them.
            default: return FORMAT_UNKNOWN;
        }
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public a_2 getDetails() {
        return this;
    }

    public String displayValue() {
        return displayValue;
    }

    public Sms sms() {
        return sms;
    }

    public Email email() {
        return email;
    }

    public Phone phone() {
        return phone;
    }

    public WiFi wifi() {
        return wifi;
    }

    public GeoPoint geoPoint() {
        return geoPoint;
    }

    public UrlBookmark url() {
        return url;
    }

    public ContactInfo contactInfo() {
        return contactInfo;
    }

    public CalendarEvent calendarEvent() {
        return calendarEvent;
    }

    public static class Sms {
        private String phoneNumber;
        private String message;

        public Sms() {
        }

        Sms(String phoneNumber, String message) {
            this.phoneNumber = phoneNumber;
            this.message = message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Email {
        private String address;
        private String subject;
        private String body;

        public Email() {
        }

        Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;

        private String number;
        private int type;

        public Phone() {
        }

        Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        /** Reads a vCard/MECARD phone type such as "WORK", "HOME", "FAX" or "CELL". */
        static int typeOf(String label) {
            String upper = label == null ? "" : label.toUpperCase();
            if (upper.contains("FAX")) return TYPE_FAX;
            if (upper.contains("CELL") || upper.contains("MOBILE")) return TYPE_MOBILE;
            if (upper.contains("WORK")) return TYPE_WORK;
            if (upper.contains("HOME")) return TYPE_HOME;
            return TYPE_UNKNOWN;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }
    }

    public static class WiFi {
        private String password;

        public WiFi() {
        }

        WiFi(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }
    }

    public static class GeoPoint {
        private double lat;
        private double lng;

        public GeoPoint() {
        }

        GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class UrlBookmark {
        private String url;

        public UrlBookmark() {
        }

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class PersonName {
        private String formattedName;

        public PersonName() {
        }

        PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    public static class ContactInfo {
        private PersonName name;
        private String organization;
        private ArrayList<Phone> phones = new ArrayList<>();
        private ArrayList<Email> emails = new ArrayList<>();

        public ContactInfo() {
        }

        /**
         * Only the first name, the organization, the phones and the e-mails are copied. ML Kit's
         * ContactInfo also gives a title, URLs and postal addresses, and its PersonName splits the
         * name into parts.
         */
        ContactInfo(AddressBookParsedResult card) {
            String formattedName = first(card.getNames());
            name = formattedName == null ? null : new PersonName(formattedName);
            organization = card.getOrg();
            String[] numbers = card.getPhoneNumbers();
            String[] types = card.getPhoneTypes();
            for (int i = 0; numbers != null && i < numbers.length; i++) {
                phones.add(new Phone(numbers[i], Phone.typeOf(types == null ? null : types[i])));
            }
            String[] addresses = card.getEmails();
            for (int i = 0; addresses != null && i < addresses.length; i++) {
                emails.add(new Email(addresses[i], null, null));
            }
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }
    }

    /** A date and time as written in the event; month runs 1..12 (ML Kit's contract). */
    public static class CalendarDateTime {
        private int year;
        private int month;
        private int day;
        private int hours;
        private int minutes;

        public CalendarDateTime() {
        }

        /** Null for a missing time (ZXing gives -1). */
        static CalendarDateTime of(long timestamp) {
            if (timestamp < 0) {
                return null;
            }
            // The fields are read from the timestamp in the device's default time zone. Unlike ML
            // Kit's CalendarDateTime, there are no seconds, no UTC flag and no raw value.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            CalendarDateTime dateTime = new CalendarDateTime();
            dateTime.year = calendar.get(Calendar.YEAR);
            dateTime.month = calendar.get(Calendar.MONTH) + 1;
            dateTime.day = calendar.get(Calendar.DAY_OF_MONTH);
            dateTime.hours = calendar.get(Calendar.HOUR_OF_DAY);
            dateTime.minutes = calendar.get(Calendar.MINUTE);
            return dateTime;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }
    }

    public static class CalendarEvent {
        private String summary;
        private String description;
        private String location;
        private CalendarDateTime start;
        private CalendarDateTime end;

        public CalendarEvent() {
        }

        CalendarEvent(CalendarParsedResult event) {
            summary = event.getSummary();
            description = event.getDescription();
            location = event.getLocation();
            start = CalendarDateTime.of(event.getStartTimestamp());
            end = CalendarDateTime.of(event.getEndTimestamp());
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        /** ZXing's VEVENT parser does not read STATUS, so there is none. */
        public String getStatus() {
            return null;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }
}

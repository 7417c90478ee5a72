/*
 * Robolectric tests for the QR generator screen and the save screen. The static helpers
 * (generator, pick, assertSaves, assertShares) are package-visible so other test classes can reuse
 * them. Saving is checked by registering an output stream for a MediaStore image row, then
 * checking the inserted MIME type and the leading bytes written. Sharing is checked through the
 * content URI carried by the chooser and the bytes of the cached file behind it.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.CreateQrTest.await;
import static crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.CreateQrTest.decode;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveShareQrTest {
    static final String URL = "https://example.com";
    /**
     * Expected leading bytes of every written image. Comparisons take Arrays.copyOf(..., 4), which
     * pads with zeros when fewer than four bytes were written, so a short write still fails.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    static QRGeneratorActivity generator() throws Exception {
        // The generator reads the data, type and drawable extras to decide what code to draw.
        Intent intent = new Intent().putExtra("data", URL).putExtra("type", "General")
                .putExtra("drawable", R.drawable.website_link_ic);
        QRGeneratorActivity activity = Robolectric.buildActivity(QRGeneratorActivity.class, intent).setup().get();
        // The code image appears asynchronously; waiting until optionIcon has a drawable means
        // later reads see the rendered code.
        await(() -> activity.binding.optionIcon.getDrawable());
        return activity;
    }

    static void pick(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so only
        // visible positions can be picked this way.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.logo_item_image).performClick();
    }

    /** Runs the save click and checks the toast and the PNG written to MediaStore. */
    static void assertSaves(Activity activity, int saveButton) throws Exception {
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered for image row id 1, the row the single insert made by the save
        // click is expected to get.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        activity.findViewById(saveButton).performClick();
        // The toast is awaited because it can appear after the click returns.
        assertEquals("Saved Image to gallery", await(ShadowToast::getTextOfLatestToast));
        // The first recorded insert must carry the image/png MIME type.
        assertEquals("image/png", shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertArrayEquals(PNG, Arrays.copyOf(written.toByteArray(), 4));
    }

    /** Runs the share click and checks the chooser carries the content URI of the PNG written to cache/images/image.png. */
    static void assertShares(Activity activity, int shareButton) throws Exception {
        activity.findViewById(shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream URI sits inside the intent wrapped by the chooser's EXTRA_INTENT, so it is
        // unwrapped twice.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.fileprovider/images/image.png",
                uri.toString());
        // The file behind that URI must exist under the cache directory with the same leading
        // bytes.
        assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(new File(activity.getCacheDir(), "images/image.png").toPath()), 4));
    }

    @Test
    public void generatorShowsCodeAndStyleAndBackgroundChangeIt() throws Exception {
        QRGeneratorActivity activity = generator();
        Bitmap plain = ((BitmapDrawable) activity.binding.optionIcon.getDrawable()).getBitmap();
        // Decoding the initial plain bitmap must give back the URL it was generated from.
        assertEquals(URL, decode(plain));

        activity.binding.footerBar.performClick();
        pick(activity.binding.footerList, 1);
        // The supplier yields null until the displayed bitmap is no longer the plain one, so the
        // result is the restyled code.
        Bitmap rounded = await(() -> {
            Bitmap shown = ((BitmapDrawable) activity.binding.optionIcon.getDrawable()).getBitmap();
            return shown != plain ? shown : null;
        });
        // The restyled code is rendered at 900 pixels wide.
        assertEquals(900, rounded.getWidth());

        activity.binding.topRow.performClick();
        pick(activity.binding.paletteList, 1);
        // topRow opens the background palette, and item 1 sets the root background from the qr_bg1
        // drawable.
        assertEquals(R.drawable.qr_bg1, shadowOf(activity.binding.rootLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backgroundColourControlsStayAfterDone() throws Exception {
        QRGeneratorActivity activity = generator();
        // Opening the pattern panel, then the background row, then the colour icon shows the
        // colour preview row; cancel then closes it.
        activity.binding.patternIcon.performClick();
        activity.binding.topRow.performClick();
        activity.binding.colorIcon.performClick();
        assertEquals(View.VISIBLE, activity.binding.previewRow.getVisibility());
        activity.binding.cancelButton.performClick();

        activity.binding.patternIcon.performClick();
        activity.binding.topRow.performClick();
        // After reopening the panels, the colour controls must still be shown, and colorExtraIcon
        // sets a plain white background.
        assertTrue(activity.binding.colorIcon.isShown());
        assertTrue(activity.binding.colorPreviewIcon.isShown());
        activity.binding.colorExtraIcon.performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) activity.binding.rootLayout.getBackground()).getColor());
    }

    @Test
    public void generatorSavesToGallery() throws Exception {
        assertSaves(generator(), R.id.footer_left_icon);
    }

    @Test
    public void generatorSharesImageThroughChooser() throws Exception {
        assertShares(generator(), R.id.footer_right_icon);
    }

    @Test
    public void premiumBackgroundOpensPaywallForUnpaidUser() throws Exception {
        QRGeneratorActivity activity = generator();
        activity.binding.topRow.performClick();
        // Palette item 4 is a paid background: for a user who has not paid, it opens InappActivity
        // and the background stays white.
        pick(activity.binding.paletteList, 4);
        assertEquals(InappActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.binding.rootLayout.getBackground()).getColor());
    }

    @Test
    public void saveScreenSavesSharesAndAddsToPicture() throws Exception {
        // The save screen takes its bitmap from the companion's shared bitmap, so it is set before
        // the activity is built.
        QRBarcodeSaveActivity.Companion.setSharedBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent().putExtra("type", "qr").putExtra("data", URL).putExtra("heading", "URL");
        QRBarcodeSaveActivity activity = Robolectric.buildActivity(QRBarcodeSaveActivity.class, intent).setup().get();
        assertSaves(activity, R.id.save_image);
        assertShares(activity, R.id.share_image);

        Uri picture = Uri.parse("content://media/external/images/media/3");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picture URI is backed by a 600 by 400 PNG, so the design screen has real image bytes
        // to decode.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        activity.findViewById(R.id.add_to_image).performClick();
        Intent getContent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        // receiveResult delivers the picked picture as the result of the get-content intent, which
        // makes the save screen start the design screen with that URI.
        shadowOf(activity).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(picture));

        Intent design = shadowOf(activity).getNextStartedActivity();
        assertEquals(picture, design.getData());
        ImageDesign1Activity shown = Robolectric.buildActivity(ImageDesign1Activity.class, design).setup().get();
        Bitmap composed = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.design_image)).getDrawable()).getBitmap();
        assertEquals(600, composed.getWidth());
        assertNotSame(QRBarcodeSaveActivity.Companion.getSharedBitmap(), composed);
        // The composed bitmap keeps the picture's 600 pixel width and is a new bitmap. The 300 by
        // 300 code is drawn centred: (600 - 300) / 2 = 150 and (400 - 300) / 2 = 50.
        assertTrue(shadowOf(composed).getDescription().contains("at (150.0,50.0) with height=300.0 and width=300.0"));
    }
}

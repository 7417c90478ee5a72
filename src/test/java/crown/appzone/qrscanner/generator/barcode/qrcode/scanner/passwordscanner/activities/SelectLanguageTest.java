/*
 * Robolectric tests for the first-run flow: language choice, the intro pages and the paywall. The
 * language screen stores the chosen code in the "settings" preferences and picks its next screen
 * from the "PREFERENCE" preferences. The intro pages lead to the paywall, and the last one clears
 * the first-run flag.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

    /**
     * Clicks the button and returns the class of the activity it started, reading the start from
     * the shadow of the clicked activity.
     */
    static String next(Activity from, int buttonId) {
        from.findViewById(buttonId).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void frenchChosenAndConfirmedIsStoredAndOpensIntro() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.lang_list);
        // The list has 12 rows: row 1 is checked by default, and row 3 is the one clicked to
        // choose French.
        assertEquals(12, list.getChildCount());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked()); // English by default

        list.getChildAt(3).performClick(); // Français
        assertTrue(((RadioButton) list.getChildAt(3).findViewById(R.id.checkbox)).isChecked());
        assertEquals(IntorApp1.class.getName(), next(activity, R.id.lang_confirm));
        // Confirming stores "fr" under My_Language and also changes the default Locale, so both
        // must reflect the choice.
        assertEquals("fr", activity.getSharedPreferences("settings", 0).getString("My_Language", ""));
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void afterThePaywallWasShownConfirmKeepsSavedLanguageAndGoesToWelcome() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both preferences are in place before the activity reads
        // them in setup.
        app.getSharedPreferences("settings", 0).edit().putString("My_Language", "de").commit();
        app.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("inAppOnCreate", false).commit();
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // With inAppOnCreate false, confirm goes to WelcomeActivity instead of the intro, and the
        // saved "de" stays unchanged.
        assertEquals(WelcomeActivity.class.getName(), next(activity, R.id.lang_confirm));
        assertEquals("de", app.getSharedPreferences("settings", 0).getString("My_Language", ""));
    }

    @Test
    public void introPagesLeadToThePaywallAndEndTheFirstRun() {
        assertEquals(IntroApp2.class.getName(), next(Robolectric.buildActivity(IntorApp1.class).setup().get(), R.id.intro_next));
        assertEquals(IntroApp3.class.getName(), next(Robolectric.buildActivity(IntroApp2.class).setup().get(), R.id.intro_next));
        assertEquals(InappActivity.class.getName(), next(Robolectric.buildActivity(IntroApp3.class).setup().get(), R.id.intro_next));
        // The default passed is true, so reading false proves the third intro page wrote the flag.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
    }
}

/*
 * Runs the app headless. start() first seeds SharedPreferences through writePrefs and resolves the
 * launcher activity. It then steps the main looper in 100 ms ticks, building each activity the app
 * starts and capturing it through save. Robolectric only records started Intents, so the loop
 * itself turns each recorded Intent with a component into a live activity.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric is the app's host here. It creates MyApp from the
 * manifest, launches the manifest's launcher activity, lets the app's own timers and navigation run,
 * prints each activity it reaches and saves a PNG of each under target/screens.
 * System properties: start.seconds (default 10), start.prefs ("file:key=true|false|text,..." written
 * to SharedPreferences before the launch, e.g. PREFERENCE:isFirstRun=false).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writePrefs(app, System.getProperty("start.prefs", ""));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // found.get(0) throws if the manifest declares no launcher activity. With several, the
        // first one returned is launched.
        launch.setClassName(app, found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // This counts looper time: the default 10 gives 100 ticks of 100 ms, plus 300 ms for each
        // activity reached.
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "10"));
        int shot = 0;
        Intent next = launch;
        for (int tick = 0; tick < seconds * 10; tick++) {
            if (next != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("reached " + activity.getClass().getSimpleName());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                // ++shot numbers the files 01, 02 and so on in order of arrival, so a screen
                // reached twice gets two files.
                save(activity, new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            // An Intent without a component cannot be built into an activity, so it is printed and
            // the next recorded one is taken.
            while (next != null && next.getComponent() == null) {
                System.out.println("intent " + next);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * Entries split on commas, so a value cannot contain one. Entries lacking ':' or '=' are
     * skipped, which is why the empty default writes nothing. The first ':' must come before the
     * first '='. Only a literal true or false becomes a boolean; anything else is stored as a
     * String, so prefs:count=3 stores "3".
     */
    private static void writePrefs(Application app, String spec) {
        for (String entry : spec.split(",")) {
            if (!entry.contains(":") || !entry.contains("=")) continue;
            String file = entry.substring(0, entry.indexOf(':'));
            String key = entry.substring(entry.indexOf(':') + 1, entry.indexOf('='));
            String value = entry.substring(entry.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                app.getSharedPreferences(file, 0).edit().putBoolean(key, Boolean.parseBoolean(value)).commit();
            } else {
                app.getSharedPreferences(file, 0).edit().putString(key, value).commit();
            }
        }
    }

    /**
     * Uses the decor view's laid-out size, or 720x1280 before its first layout. EXACTLY specs
     * force that size before it is drawn into an ARGB_8888 bitmap, and the PNG overwrites any file
     * already at that path.
     */
    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

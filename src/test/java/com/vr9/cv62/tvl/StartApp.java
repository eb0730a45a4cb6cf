/*
 * Walks through a first launch on a fixed 360×640 dp xhdpi screen and writes what each step shows
 * to target/start as a numbered picture and text list. The weather URL preference is pointed at a
 * WeatherServer started here with fixed data; the launcher activity comes from the package
 * manager, and each later screen is built from the intent the previous one queued. settle runs the
 * main looper alongside real time after every step, so answers from other threads arrive before
 * save draws. save and the final Back record share the shots counter, which keeps file numbers in
 * step order.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.weather.server.WeatherServer;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/**
 * Starts the app as a user would on a first launch (README: mvn -B -q test -Dtest=StartApp): the
 * manifest's launcher activity, the privacy dialog (agree), the main screen and its tabs, one Back
 * press. Each screen leaves target/start/NN-name.png and NN-name.txt (its visible text).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    File dir = new File("target/start");
    /**
     * Counter behind the two-digit file prefix; it is pre-incremented, so the first file is 01.
     */
    int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // the weather server stand-in answers for Beijing, the city used without a location
        String day = "{\"info\":{\"day\":[\"0\",\"晴\",\"6\",\"北风\",\"3级\",\"06:30\"],\"night\":[\"1\",\"多云\",\"-3\",\"北风\",\"2级\",\"18:00\"]}}";
        // The server answers the city key "北京" with a realtime block and three copies of the day
        // entry; the address start returns is stored as weather_url before any activity runs.
        PreferenceUtil.put("weather_url", WeatherServer.start(0, Collections.singletonMap("北京",
                "{\"realtime\":{\"weather\":{\"img\":\"0\",\"temperature\":\"4\",\"info\":\"晴\"}},\"weather\":[" + String.join(",", Collections.nCopies(3, day)) + "]}")));
        Context app = RuntimeEnvironment.getApplication();
        // The activity the manifest marks as launcher is started by class name with its
        // MAIN/LAUNCHER intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        // The privacy dialog is the newest dialog after start-up; its decor view is passed to save
        // so it is drawn over the splash.
        Dialog privacy = ShadowDialog.getLatestDialog();
        save("privacy-dialog", splash, privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_agree).performClick();
        // A short idle lets the agree handler run before the splash is saved; settle then gives
        // the splash time to queue the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        save("splash", splash);
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        save("main-home", main);
        // Home is clicked last, so the Back press below reaches main with the home tab showing.
        View[] tabs = {main.rl_main_general, main.rl_main_statistics, main.rl_main_setting, main.rl_main_home};
        String[] names = {"general", "statistics", "setting", "home"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            settle();
            save("main-" + names[i], main);
        }
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is recorded as text only: the latest toast, null if none was shown, and whether
        // main began finishing.
        Files.write(new File(dir, String.format("%02d-back.txt", ++shots)).toPath(),
                ("toast: " + ShadowToast.getTextOfLatestToast() + "\nfinishing: " + main.isFinishing() + "\n").getBytes(StandardCharsets.UTF_8));
        WeatherServer.stop();
    }

    /** Runs the UI for a second, letting answers from other threads (weather) arrive. */
    static void settle() throws InterruptedException {
        // Each of the 20 rounds sleeps 50 ms of real time, so other threads can answer, then runs
        // 50 ms of looper time, so their posted results are handled: about one second of each.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Draws the activity, then any window above it dimmed and centred, into one PNG; lists its text. */
    void save(String name, Activity activity, View... above) throws Exception {
        // With shots at 0 and name "splash" the base becomes "01-splash".
        String base = String.format("%02d-%s", ++shots, name);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        StringBuilder text = new StringBuilder();
        collect(screen, text);
        for (View window : above) {
            // Each window above dims what is already drawn, then is centred: a 600 px wide window
            // on a 720 px wide screen is shifted 60 px right.
            canvas.drawColor(0x80000000);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            collect(window, text);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is not visible, so hidden branches add no
        // text.
        if (!view.isShown()) return;
        // EditText and Button extend TextView, so their text is listed too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in child order, depth first, so the text follows the view tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}

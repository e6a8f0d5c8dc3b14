/*
 * Drives the app under Robolectric from one intent to the screen that stays open, then reports
 * that screen. start() builds the intent from system properties, and open() creates and sets up
 * each activity. A loop keeps opening whatever the current screen started until nothing new
 * appears within its wait. run() advances the main looper and sleeps in real time so replies from
 * other threads can land. texts() and visibleTexts() read the screen until it stops changing,
 * dialogs() picks the dialogs that belong to it, and screenshot() draws both into a PNG; the
 * static frame bitmap is shared by every texts() call.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import support.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: {@code mvn -B -q test -Dtest=StartApp}. Starts the local
 * backend, then the app (consent already given) from its launcher, follows the screens it opens to
 * the one that stays, waits for its data, prints the texts it shows and writes a screenshot
 * (target/screen.png, or -Dstart.screenshot=path). -Dstart.activity=class opens another screen,
 * with -Dstart.extras=key=value,key2=value2 (digits are ints, true/false booleans, anything else
 * strings; a value in quotes stays a string).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, because open() runs each activity's setup straight
        // away.
        Backend.start();
        // the user agreed to the privacy policy on an earlier start
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);

        String name = System.getProperty("start.activity", "");
        // An empty property means the launcher screen; any other value must be a loadable class
        // name, or Class.forName throws and the run stops.
        Class<?> first = name.isEmpty() ? SplashActivity.class : Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), first);
        String extras = System.getProperty("start.extras", "");
        // Each pair splits at its first '=', so url=a=b gives key url and value a=b; a pair with
        // no '=' makes indexOf return -1, and substring(0, -1) throws.
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            // At most nine digits with an optional minus sign always fits an int, so parseInt
            // cannot overflow, and a ten-digit value goes in as a string. Example: id=42 puts int
            // 42, live=true puts a boolean, and name="7" puts the string 7, because the
            // backreference strips only a matching pair of quotes.
            if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value.replaceAll("^([\"'])(.*)\\1$", "$2"));
        }

        // Follows the screens each one opens (the launcher opens the main screen and closes) to the one that stays.
        Activity screen = open(intent);
        while (true) {
            Activity current = screen;
            // A screen that is already finishing, such as a launcher handing over, gets 15 s to
            // start its successor; a screen that stays gets 2 s, after which the loop takes it as
            // the one to report.
            long end = System.currentTimeMillis() + (current.isFinishing() ? 15_000 : 2_000);
            while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < end) run(50);
            // peek leaves the intent queued while waiting, and get removes it, so the same intent
            // is never opened twice.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            screen = open(next);
        }

        // Its data: the texts stop changing for 2 s (at most 30 s).
        List<String> texts = texts(screen);
        // stableSince resets on every change, so the wait ends after 2 s without a change or after
        // 30 s in all; a list that fills at 5 s and then holds ends the wait near 7 s.
        long stableSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() - stableSince < 2_000 && System.currentTimeMillis() < end) {
            run(100);
            List<String> now = texts(screen);
            if (!now.equals(texts)) {
                texts = now;
                stableSince = System.currentTimeMillis();
            }
        }

        // Output order is the screen class, its texts, then the texts of each dialog it owns.
        System.out.println("== " + screen.getClass().getName());
        for (String t : texts) System.out.println(t);
        for (Dialog d : dialogs(screen)) {
            System.out.println("== dialog " + d.getClass().getSimpleName());
            for (String t : visibleTexts(d.getWindow().getDecorView())) System.out.println(t);
        }

        File png = new File(System.getProperty("start.screenshot", "target/screen.png"));
        // Any failure while drawing, including a missing native graphics library, is only printed,
        // so the run still ends normally once the texts are out.
        try {
            screenshot(screen, png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("screenshot failed (native graphics on this machine?): " + e);
        }
    }

    /**
     * Loads the class the intent names and builds it through setup() (create, start, resume,
     * visible). It then runs 50 ms of main-looper work so that tasks posted at startup happen
     * before the caller looks for a started activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        run(50);
        return a;
    }

    /** Runs the main looper (and its clock) while requests answer on other threads. */
    private static void run(long millis) {
        // idleFor moves the paused looper's clock and runs the tasks that fall due; the real sleep
        // then gives network threads time to post back, so fake time and real time advance
        // together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** The dialogs shown over this screen (not over the screens before it). */
    private static List<Dialog> dialogs(Activity a) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // getShownDialogs also lists dismissed dialogs and those of earlier screens, hence
            // both the isShowing and the owner test.
            if (d.isShowing() && c == a) out.add(d);
        }
        return out;
    }

    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measures at exactly the display size, 360dp by 640dp at xhdpi (720 by 1280 pixels) from
        // the class's qualifiers, so views get real bounds for getGlobalVisibleRect.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    /**
     * Created once, at the size of the first layout; that size holds because every layout uses the
     * display size.
     */
    private static Bitmap frame;

    /** Lays the screen out and draws it once (a pager scrolls to its page while it draws), then reads its texts. */
    private static List<String> texts(Activity a) {
        View root = laidOut(a);
        try {
            if (frame == null) frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The drawing is kept only for its side effects on views that act while drawing; the
            // picture is thrown away, and a failure is left for screenshot() to report.
            root.draw(new Canvas(frame));
        } catch (Throwable noGraphics) {
            // the screenshot reports it
        }
        return visibleTexts(root);
    }

    /** The non-empty texts of the TextViews shown on screen (not hidden, not scrolled out), depth first. */
    private static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        // A view hidden by itself or by an ancestor, or lying wholly off screen, adds nothing, and
        // its children are skipped with it.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return out;
        if (v instanceof TextView) {
            // Trimmed, so text made only of whitespace is dropped.
            String s = ((TextView) v).getText().toString().trim();
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup) {
            // Visiting children in index order gives a pre-order list that follows the view tree,
            // not positions on screen.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The screen drawn into a bitmap, with the dialogs it shows over it, as PNG. */
    private static void screenshot(Activity a, File png) throws Exception {
        View root = laidOut(a);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : dialogs(a)) {
            View dv = d.getWindow().getDecorView();
            // AT_MOST lets the dialog keep its wrapped size up to the screen's size, and the
            // translate below centres it: a 600-pixel-wide dialog on a 720-pixel screen is shifted
            // right by 60.
            dv.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            // Each dialog first dims everything drawn so far with half-transparent black, so two
            // dialogs darken the screen twice.
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // Creates missing parent folders; a bare file name has no parent and is written to the
        // working directory.
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // For PNG, which is lossless, the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

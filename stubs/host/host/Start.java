/*
 * Stand-in for the device that hosts the app: starts the app in Robolectric against the back-end
 * stand-in, follows the screens it opens, prints each screen's visible text and saves a PNG of it
 * (target/screens). Run through the README's start command (mvn test -Dtest=Start ...).
 *
 * System properties:
 *   start.activity  class of the screen to start (default: the manifest's launcher)
 *   start.extras    extras, "key=value;key=int:5;key=long:1700000000000;key=bool:true;
 *                   key=json:fully.qualified.Class:{...}" (a Serializable built from JSON)
 *   start.user      user name and start.password: a saved session, as after an earlier login
 *   start.do        what the user does on the last screen, in turn: "type:viewId=text;click:viewId;
 *                   menu:itemId;back"
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.FleetServer;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {
    private int shot;

    @Test
    public void start() throws Exception {
        FleetServer server = new FleetServer(FleetServer.loadData()).start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.setBaseUrl(server.baseUrl());
        System.out.println("back end at " + server.baseUrl());
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            prefs.setUserName(user);
            prefs.setPassword(System.getProperty("start.password", ""));
            // the user id that the earlier login saved
            prefs.setUserId(FleetServer.find(server.data().getAsJsonArray("users"), "userName", user).get("userId").getAsString());
            prefs.setLoggedIn(true);
            prefs.setFirstLaunch(false);
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        addExtras(intent, System.getProperty("start.extras", ""));
        Activity activity = follow(launch(intent));
        for (String step : System.getProperty("start.do", "").split(";")) {
            if (!step.isEmpty()) activity = follow(act(activity, step.trim()));
        }
        server.stop();
    }

    /** Opens, in turn, the screens of the app that the activity starts; another app's intent is printed. */
    private Activity follow(Activity activity) throws Exception {
        for (int screens = 0; screens < 10; screens++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
                System.out.println("== the app hands on: " + next + " " + next.getExtras());
                break;
            }
            activity = launch(next);
        }
        return activity;
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(activity, "screen " + type.getSimpleName());
        return activity;
    }

    /** Lets the screen run: back-end answers, timers and delayed steps of a few seconds. */
    private static void settle() throws InterruptedException {
        // Unlike a device, whose main looper runs all the time, queued work here runs only while
        // this loop advances the clock, which is 30 rounds of 100 ms. So each step sees only the
        // tasks due within about 3 s of clock time before its screen is printed, and later ones
        // wait for the next settle.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private Activity act(Activity activity, String step) throws Exception {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "type": {
                String[] kv = arg.split("=", 2);
                View view = activity.findViewById(id(activity, kv[0]));
                EditText edit = view instanceof EditText ? (EditText) view : firstEditText(view);
                edit.setText(kv.length > 1 ? kv[1] : "");
                break;
            }
            case "click":
                activity.findViewById(id(activity, arg)).performClick();
                break;
            case "menu":
                shadowOf(activity).clickMenuItem(id(activity, arg));
                break;
            case "back":
                activity.onBackPressed();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        show(activity, "after " + step);
        return activity;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the visible text of the screen, its dialogs and the latest toast, and saves PNGs. */
    private void show(Activity activity, String title) throws Exception {
        System.out.println("== " + title + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printText(root, "  ");
        save(root, activity.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("  -- dialog");
            printText(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), "dialog");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void printText(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) text = "******";
            if (text != null && text.length() > 0) System.out.println(indent + text);
            else if (hint != null && hint.length() > 0) System.out.println(indent + "[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + String.format("%02d", ++shot) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  (saved " + out + ")");
    }

    private static void addExtras(Intent intent, String extras) throws Exception {
        for (String pair : extras.split(";")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String key = kv[0].trim();
            String value = kv.length > 1 ? kv[1] : "";
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else if (value.startsWith("json:")) {
                String[] cj = value.substring(5).split(":", 2);
                intent.putExtra(key, (Serializable) new Gson().fromJson(cj[1], Class.forName(cj[0])));
            } else intent.putExtra(key, value);
        }
    }
}

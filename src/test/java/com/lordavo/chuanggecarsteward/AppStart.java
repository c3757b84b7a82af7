package com.lordavo.chuanggecarsteward;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.manager.AccountManager;
import com.lordavo.chuanggecarsteward.ui.activity.LoginActivity;
import com.lordavo.chuanggecarsteward.ui.activity.MainActivity;
import com.lordavo.chuanggecarsteward.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test that the launcher leads to sign-in and sign-in with the sample account to the car's data; and the
 * start (README: -Dstart=true, with Robolectric's native graphics for real pictures), which shows each screen
 * reached: a PNG under target/ and its visible texts on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startSignInAndMainScreen() throws IOException {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(LoginActivity.class)).setup().get();
        show("login", login);
        ((EditText) login.findViewById(R.id.login_username)).setText(TestServer.USER);
        ((EditText) login.findViewById(R.id.login_password)).setText(TestServer.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        Intent toMain = awaitNext(MainActivity.class);
        // "remember password" was left unticked: the account is kept without its password
        assertEquals("", new AccountManager(login).getAccounts().get(0).getPassword());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        final TextView maintain = main.findViewById(R.id.maintain_mileage);
        TestServer.await(() -> maintain.getText().length() > 0);
        show("main", main);
        // sample data: speed 0, mileage 23580, plate 粤B12345, next service at 20000 + 5000
        assertEquals("0.0 km/h", text(main, R.id.speed));
        assertEquals("23580", text(main, R.id.total_mileage));
        assertEquals("粤B12345", text(main, R.id.license));
        assertEquals("1420", maintain.getText().toString());
    }

    static Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the app starts an activity (after a server round trip), which must be expected. */
    static Intent awaitNext(Class<? extends Activity> expected) {
        final Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Screenshot to target/screen-NAME.png and the visible texts to the console. */
    private static void show(String name, Activity activity) throws IOException {
        if (!Boolean.getBoolean("start")) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png.getPath() + ")\n  " + String.join("\n  ", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

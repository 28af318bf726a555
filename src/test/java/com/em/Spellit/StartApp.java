/*
 * Starts the app from the splash screen, waits for the screen it opens, and builds that screen
 * from the same intent, so its extras carry over. For each screen, show prints the visible text
 * and list rows, then lays the window out at the configured display size and saves it as a PNG
 * named after the activity under target.
 */
package com.em.Spellit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a user starts it, with Robolectric as its host: `mvn test -Dtest=StartApp`.
 * Prints what each screen shows and draws it into target/NAME.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent next = null;
        // Waits with no upper bound, so the run hangs if the splash starts nothing.
        while (next == null) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        show(Robolectric.buildActivity(type, next).setup().get());
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View decor = activity.getWindow().getDecorView();
        // Printing runs before the explicit layout below, so list rows come from the adapter
        // rather than from row views.
        print(decor);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measures with EXACTLY specs at the display's pixel size, which the w360dp-h1600dp
        // qualifier sets, so that every view has bounds before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality of 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drawn: target/" + name + ".png");
    }

    private static void print(View view) {
        // Adapter views print every adapter item, TextViews (buttons included) print only when
        // shown, other groups are walked recursively, and anything else is skipped.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(list.getAdapter().getItem(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

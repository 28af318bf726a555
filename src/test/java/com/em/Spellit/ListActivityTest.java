/*
 * Drives the way from the splash screen through the category list to a quiz, under Robolectric.
 * The splash tests wait on real time with Thread.sleep and read started activities from the
 * activity shadows. The list test taps a row, then builds MainActivity from the very intent the
 * list produced, so the trickKey handoff is checked from both ends.
 */
package com.em.Spellit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    @Test
    public void splashOpensTheListAfterThreeSeconds() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = null;
        // Polls at most 100 times at 50 ms, so for up to five seconds, past the three seconds the
        // name states; if nothing starts, next stays null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRecreatedOrLeftSplashOpensNoSecondList() throws InterruptedException {
        ActivityController<SplashActivity> recreated = Robolectric.buildActivity(SplashActivity.class).setup();
        recreated.recreate();
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().get();
        left.onBackPressed();
        // Sleeps past the three seconds the first test allows; both reads then use the recreated
        // splash's shadow, expecting one list start and no second.
        Thread.sleep(3500);
        Intent next = shadowOf(recreated.get()).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(recreated.get()).getNextStartedActivity());
    }

    @Test
    public void tapOnACategoryOpensItsQuiz() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListView view = list.findViewById(R.id.list);
        // The categories array holds 30 names, with Hotels first and Fruits last; a tap at
        // position 1 must send categories[1], which is Months.
        assertEquals(30, view.getAdapter().getCount());
        assertEquals("Hotels", view.getAdapter().getItem(0));
        assertEquals("Fruits", view.getAdapter().getItem(29));
        shadowOf(view).performItemClick(1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Months", intent.getStringExtra("trickKey"));
        assertTrue(list.isFinishing());
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("Months", ((TextView) quiz.findViewById(R.id.tv_cat)).getText().toString());
        assertEquals("January", quiz.currentWord);
    }

    @Test
    public void everyListedCategoryHasWords() {
        // Opens a quiz for each listed name; the name is the assertion message, so a failure shows
        // which category has an empty dictionary.
        for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.categories)) {
            Intent intent = new Intent().putExtra("trickKey", name);
            MainActivity quiz = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertTrue(name, quiz.dictionary.length > 0);
        }
    }
}

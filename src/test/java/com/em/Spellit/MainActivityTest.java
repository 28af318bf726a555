/*
 * Checks MainActivity's quiz by driving its views under Robolectric: letter buttons fill the
 * guess, Check scores it, New moves on, and the last word leads to an end screen. The helpers
 * build the activity from a trickKey intent, tap letters by their shown character, and advance by
 * pairing Check with New. Assertions also read the activity's currentWord, score and tts fields
 * directly.
 */
package com.em.Spellit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Passes the category in the trickKey extra, as ListActivity does, and runs setup to a resumed
     * activity.
     */
    private static MainActivity start(String category) {
        Intent intent = new Intent().putExtra("trickKey", category);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LinearLayout letters(MainActivity a) {
        return a.findViewById(R.id.myLinearLayout1);
    }

    /**
     * Reads a button's color from its background, which must be a ColorDrawable or the cast
     * throws.
     */
    private static int color(View button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    /**
     * Sorts the characters so that a shuffled display can be compared with the word; for example,
     * winter becomes einrtw.
     */
    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Taps, for each character of the word, a letter button that shows it and is not yet pressed. */
    private static void spell(MainActivity a, String word) {
        for (char c : word.toCharArray()) {
            for (int i = 0; i < letters(a).getChildCount(); i++) {
                Button b = (Button) letters(a).getChildAt(i);
                // The #AB6B51 background marks a pressed button, so a repeated letter, such as the
                // two m's of summer, taps two different buttons; a character with no free button
                // is skipped.
                if (b.getText().charAt(0) == c && color(b) != Color.parseColor("#AB6B51")) {
                    b.performClick();
                    break;
                }
            }
        }
    }

    /** Starts the category and moves on, through Check and New, to the given question. */
    private static MainActivity ask(String category, int number) {
        MainActivity a = start(category);
        // Runs number - 1 rounds; Check with an empty guess scores the word wrong, and New then
        // moves on, so ask("Fruits", 3) lands on the third word.
        for (int i = 1; i < number; i++) {
            a.findViewById(R.id.b_check).performClick();
            a.findViewById(R.id.b_new).performClick();
        }
        return a;
    }

    private static String check(String category, String guess) {
        MainActivity a = start(category);
        ((TextView) a.findViewById(R.id.et_guess)).setText(guess);
        a.findViewById(R.id.b_check).performClick();
        return text(a, R.id.tv_info);
    }

    @Test
    public void showsTheShuffledWordAsLetterButtons() {
        MainActivity a = start("Seasons");
        assertEquals("Seasons", text(a, R.id.tv_cat));
        // A fresh Seasons quiz starts at question 1 with winter; tv_word shows it shuffled, and
        // each button in order carries one shown letter.
        assertEquals("1", text(a, R.id.tv_numb));
        String shown = text(a, R.id.tv_word);
        assertEquals(sorted("winter"), sorted(shown));
        assertEquals(6, letters(a).getChildCount());
        for (int i = 0; i < shown.length(); i++) {
            assertEquals(String.valueOf(shown.charAt(i)), ((Button) letters(a).getChildAt(i)).getText().toString());
        }
        // Pressing the third button appends its letter to the empty guess and paints the button
        // the pressed color.
        letters(a).getChildAt(2).performClick();
        assertEquals(String.valueOf(shown.charAt(2)), text(a, R.id.et_guess));
        assertEquals(Color.parseColor("#AB6B51"), color(letters(a).getChildAt(2)));
    }

    @Test
    public void rightGuessScores() {
        MainActivity a = start("Seasons");
        spell(a, "winter");
        a.findViewById(R.id.b_check).performClick();
        assertEquals("Awesome!", text(a, R.id.tv_info));
        assertEquals(Color.GREEN, ((TextView) a.findViewById(R.id.tv_info)).getCurrentTextColor());
        assertEquals(1, a.score);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.b_check).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_new).getVisibility());
    }

    @Test
    public void wrongGuessShowsTheWordAndRepaintsPressedLetters() {
        MainActivity a = start("Seasons");
        int unpressed = color(letters(a).getChildAt(1));
        letters(a).getChildAt(0).performClick();
        a.findViewById(R.id.b_check).performClick();
        assertEquals("Oops!", text(a, R.id.tv_info));
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.tv_info)).getCurrentTextColor());
        assertEquals("The correct word is : winter", text(a, R.id.et_guess));
        assertEquals(0, a.score);
        // After a wrong check, the pressed button turns #ffd59a, while the never-pressed button 1
        // keeps the color read before.
        assertEquals(Color.parseColor("#ffd59a"), color(letters(a).getChildAt(0)));
        assertEquals(unpressed, color(letters(a).getChildAt(1)));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.b_check).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_new).getVisibility());
    }

    @Test
    public void theGuessMustMatchWholeIgnoringCase() {
        // Upper case still matches, but dropping the space fails, because the space is part of the
        // word.
        assertEquals("Awesome!", check("Routine", "WAKE UP"));
        assertEquals("Oops!", check("Routine", "wakeup"));
        assertEquals("Oops!", check("Routine", ""));
    }

    @Test
    public void spacesAndHyphensAreLetterButtons() {
        // The 24th Family word, sister-in-law, has 13 characters with its hyphens, so it gets 13
        // buttons; Routine's first word gets seven, its space included.
        MainActivity a = ask("Family", 24);
        assertEquals("sister-in-law", a.currentWord);
        assertEquals(13, letters(a).getChildCount());
        spell(a, "sister-in-law");
        a.findViewById(R.id.b_check).performClick();
        assertEquals("Awesome!", text(a, R.id.tv_info));
        assertEquals(7, letters(start("Routine")).getChildCount());
    }

    @Test
    public void eachQuestionAsksOneWord() {
        // Consecutive questions each hold one dictionary word, including the two-letter TV as the
        // 16th Home word.
        assertEquals("orange", ask("Fruits", 3).currentWord);
        assertEquals("coconut", ask("Fruits", 4).currentWord);
        assertEquals("light", ask("Home", 15).currentWord);
        assertEquals("TV", ask("Home", 16).currentWord);
    }

    @Test
    public void playsTheCategoryToTheEndScreen() {
        MainActivity a = start("Seasons");
        // The first answer is checked empty and counts as wrong; the loop then spells the other
        // three right, which gives 3/4 at the end.
        a.findViewById(R.id.b_check).performClick();
        a.findViewById(R.id.b_new).performClick();
        assertEquals("2", text(a, R.id.tv_numb));
        assertEquals("spring", a.currentWord);
        // New resets the info line to Spell It, clears the guess and rebuilds the buttons for the
        // next word.
        assertEquals("Spell It", text(a, R.id.tv_info));
        assertEquals("", text(a, R.id.et_guess));
        assertEquals(sorted("spring"), sorted(text(a, R.id.tv_word)));
        assertEquals(6, letters(a).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_check).getVisibility());
        for (String word : new String[] {"spring", "summer", "autumn"}) {
            spell(a, word);
            a.findViewById(R.id.b_check).performClick();
            a.findViewById(R.id.b_new).performClick();
        }
        // After the fourth New, the quiz group is gone and the end group shows the category and
        // the score.
        assertEquals(View.GONE, a.findViewById(R.id.group1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.group2).getVisibility());
        assertEquals("Seasons", text(a, R.id.tv_cat2));
        assertEquals("You have reached the end! Congratulations", text(a, R.id.tv_word));
        assertEquals("Your score is : 3/4", text(a, R.id.tv_score));
    }

    @Test
    public void speaksTheWordOnceTheSpeechCheckPasses() {
        MainActivity a = start("Seasons");
        // Before a speech-check result arrives, a tap on the speaker creates no engine; the check
        // intent was already started at launch, without any tap.
        a.findViewById(R.id.imageBtn1).performClick();
        assertNull(a.tts);
        Intent checkIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, checkIntent.getAction());
        // A passing result lets the next tap create the engine, which speaks the current word in
        // English; an ERROR from onInit shows a toast.
        shadowOf(a).receiveResult(checkIntent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        a.findViewById(R.id.imageBtn1).performClick();
        ShadowTextToSpeech speech = shadowOf(a.tts);
        assertEquals("winter", speech.getLastSpokenText());
        assertEquals(Locale.ENGLISH, speech.getCurrentLanguage());
        speech.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Error occurred while initializing Text-To-Speech engine", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSpeechCheckOpensTheInstaller() {
        MainActivity a = start("Seasons");
        Intent checkIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(checkIntent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(a.tts);
    }

    @Test
    public void backShowsTheAdFirstThenOpensTheList() {
        MainActivity a = start("Seasons");
        // Takes one start off the queue first, so the asserts below see only what the back button
        // starts.
        shadowOf(a).getNextStartedActivity();
        a.findViewById(R.id.b_back).performClick();
        // The first back tap starts nothing and leaves the activity open; only the second tap
        // opens the list and finishes.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.b_back).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}

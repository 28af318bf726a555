/*
 * A spelling quiz screen. It takes a category name from the launching intent's "trickKey" extra,
 * picks the matching word array and walks through it in array order, showing each word scrambled
 * both as text and as a row of letter buttons that append to the guess field. Check compares the
 * guess with the unscrambled word, and New advances or, after the last word, switches to the end
 * screen with the score. The speaker button reads the word aloud through a TextToSpeech engine
 * that is built only after the data check returns in onActivityResult. Back shows a loaded
 * interstitial, or otherwise returns to ListActivity.
 */
package com.em.Spellit;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnInitListener because onActivityResult passes this activity as the listener to the
 * TextToSpeech constructor, so onInit receives the engine's start-up status.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
   /**
    * Holds the loaded interstitial. It stays null until onAdLoaded and goes back to null after a
    * dismissal or a failed show, and showInterstitial uses that null test to pick between showing
    * the ad and leaving.
    */
   private InterstitialAd mInterstitialAd;
   private static final int MY_DATA_CHECK_CODE = 0;
   private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
   ImageButton imageBtn1;
   TextView et_guess;
   Button b_check;
   Button b_new;
   Button b_back;
   /**
    * Category name from the intent, also shown as the heading on both screens; it is the key of
    * the first switch in onCreate, so it must match a case label exactly, including capitals.
    */
   String trickStr;
   TextToSpeech tts;
   LinearLayout myLinearLayout1;
   Button myLBtn;
   /**
    * The unscrambled answer for the current question; Check compares against it and the speaker
    * button reads it.
    */
   String currentWord;
   TextView tv_word;
   int i = 0;
   /**
    * Count of words answered correctly; a wrong answer leaves it unchanged.
    */
   int score = 0;
   /**
    * Zero-based position in dictionary, while qNum is the one-based number on screen; both advance
    * together in New, so qNum stays qIndex + 1.
    */
   int qIndex = 0;
   int qNum = 1;
   String[] dictionary;
   /**
    * The scrambled text as read back from tv_word; writeWord makes one button per character of it.
    */
   String obtWord;
   Group group1;
   Group group2;
   TextView tv_info;
   TextView tv_numb;
   TextView tv_score;
   TextView tv_cat;
   TextView tv_cat2;
   final String[] days = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
   final String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
   final String[] seasons = new String[]{"winter", "spring", "summer", "autumn"};
   final String[] school = new String[]{"book", "student", "dictionary", "desk", "pencil", "teacher", "shelf", "classroom", "board", "subject", "library", "scissors", "rubber", "eraser", "headmaster", "playground"};
   /**
    * Array order is the order of play, and every entry is a separate question, so the repeated
    * "mother" here is asked twice and adds one to the final total.
    */
   final String[] family = new String[]{"mother", "mother", "father", "dad", "parent", "children", "son", "daughter", "sister", "brother", "grandmother", "grandfather", "grandparent", "grandson", "granddaughter", "grandchild", "aunt", "uncle", "niece", "nephew", "cousin", "husband", "wife", "sister-in-law", "brother-in-law", "mother-in-law", "father-in-law", "partner", "fiancé", "fiancée", "stepmother", "stepfather"};
   final String[] appearance = new String[]{"slim", "blond hair", "fat", "ginger hair", "short", "young", "old", "handsome", "thin", "beautiful", "tall", "dark hair"};
   final String[] shopping = new String[]{"coin", "cash", "receipt", "basket", "shop window", "credit card", "shop assistant", "trolley", "customer", "checkout", "shelf", "supermarket"};
   final String[] money = new String[]{"bank", "cash machine", "cheque", "clerk", "checkout", "coins", "purse", "credit card", "cash", "note", "bills", "wallet"};
   final String[] clothes = new String[]{"shirt", "jacket", "skirt", "jumper", "trainers", "trousers", "top", "sweatshirt", "hat", "jeans", "T-shirt", "coat", "tracksuit", "suit", "high heels", "shorts", "boots", "sandals", "shoes", "dress", "sari", "headscarf", "socks", "tie"};
   final String[] accessories = new String[]{"glasses", "pocket", "gloves", "earrings", "rucksack", "bag", "hat", "cap", "belt", "bracelet", "scarf", "necklace"};
   final String[] actions = new String[]{"eat", "listen", "cry", "look", "speak", "sleep", "touch", "smile", "read", "write", "draw", "type", "run", "drink", "walk"};
   final String[] colours = new String[]{"light green", "blue", "red", "brown", "grey", "yellow", "pink", "white", "green", "dark green", "orange", "black"};
   final String[] routine = new String[]{"wake up", "go to bed", "do homework", "have lunch", "go to work", "have breakfast", "brush your teeth", "go to school", "get up", "have dinner", "go home", "have a shower"};
   final String[] body = new String[]{"arm", "breast", "cheek", "chest", "chin", "elbow", "eyebrow", "eyelash", "eyelid", "face", "finger", "forearm", "forehead", "heel", "hip", "jaw", "knee", "leg", "lip", "mouth", "nail", "neck", "shoulder", "thigh", "throat", "thumb", "tongue", "tooth", "waist", "wrist"};
   final String[] drinks = new String[]{"beer", "water", "juice", "fizzy drinks", "hot chocolate", "lemon", "milk", "milkshake", "coffee", "tea", "wine", "ice cubes"};
   final String[] food = new String[]{"beans", "cheese", "salad", "jam", "cereal", "porridge", "butter", "pasta", "egg", "bread", "chips", "fried egg", "pizza", "sushi", "rice", "curry", "dumplings", "omelette", "spices", "takeaway", "sandwich", "soup", "beef", "mutton", "chicken", "fish", "fruit salad", "croissant"};
   final String[] fruits = new String[]{"banana", "pineapple", "orange", "coconut", "pear", "apple", "grapes", "mango", "strawberry", "plum", "lemon"};
   final String[] things = new String[]{"contact lenses", "computer", "laptop", "tablet", "glasses", "rucksack", "wallet", "keys", "ticket", "purse", "mobile phone", "phone", "briefcase", "computer", "letter"};
   final String[] home = new String[]{"living room", "window", "dining room", "stairs", "balcony", "bathroom", "lift", "garden", "kitchen", "front door", "bedroom", "gate", "plant", "bookcase", "light", "TV", "armchair", "sofa", "video player", "cushion", "remote control", "picture", "radio", "vase"};
   final String[] kitchen = new String[]{"table", "plate", "cup", "spoon", "cupboard", "bottle", "bowl", "cooker", "fork", "chair", "knife", "glasses"};
   final String[] hobbies = new String[]{"beach", "bicycling", "billiards", "boating", "bowling", "computer", "cooking", "crafts", "dancing", "exercising", "fishing", "gardening", "golf", "hiking", "horses", "housework", "hunting", "motorcycling", "painting", "cards", "music", "reading", "relaxing", "movies", "running", "sewing", "shopping", "skiing", "socializing", "swimming", "tennis", "theater", "traveling", "walking", "sports", "TV", "writing"};
   final String[] hotels = new String[]{"pillow", "double bed", "towel", "single bed", "toilet", "bathroom", "reception", "twin beds", "lift", "manager", "shower"};
   final String[] restaurants = new String[]{"plate", "waiter", "bill", "meal", "waitress", "fork", "cup", "glass", "chef", "knife", "menu", "spoon"};
   final String[] jobs = new String[]{"engineer", "receptionist", "cleaner", "lawyer", "hairdresser", "teacher", "nurse", "police officer", "office worker", "shop assistant", "doctor", "driver", "manager", "waitress", "reporter", "handyman", "workman", "cook", "mechanic", "carpenter", "flight attendant", "pilot", "vet"};
   final String[] transport = new String[]{"ship", "lorry", "train", "bus", "van", "boat", "bike", "plane", "scooter", "motorbike", "car", "taxi", "double-decker bus", "convertible", "rollerblades", "sports car", "scooter", "pickup truck", "mule", "horse", "underground", "wagon", "tram", "ferry"};
   final String[] holidays = new String[]{"suitcase", "tourist", "map", "picnic", "passport", "campsite", "tent", "ticket", "baggage", "airport", "hotel", "caravan"};
   final String[] weather = new String[]{"fog", "sun", "cloud", "warm", "cold", "rain", "storm", "wet", "dry", "snow", "wind", "hot", "cloudy", "rainy", "sunny", "snowy", "foggy", "windy"};
   final String[] animals = new String[]{"bull", "camel", "cat", "chicken", "cow", "dog", "dove", "duck", "fish", "goat", "hamster", "horse", "kitten", "mouse", "parrot", "pig", "puppy", "rabbit", "sheep", "turkey", "turtle"};
   final String[] nature = new String[]{"plant", "flower", "fire", "grass", "forest", "river", "sky", "hill", "tree", "sea", "island", "mountain"};
   final String[] town = new String[]{"café", "castle", "sports centre", "train station", "post office", "bank", "school", "bus stop", "factory", "library", "cinema"};

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // The completion listener does nothing, and loadAd runs right after without waiting for
      // initialization to finish.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
      });
      this.loadAd();
      Intent checkIntent = new Intent();
      checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
      // MY_DATA_CHECK_CODE is what onActivityResult matches. tts is only created
      // there, so the speaker button does nothing until the check passes.
      this.startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
      this.group1 = (Group)this.findViewById(R.id.group1);
      this.group2 = (Group)this.findViewById(R.id.group2);
      this.tv_info = (TextView)this.findViewById(R.id.tv_info);
      this.tv_numb = (TextView)this.findViewById(R.id.tv_numb);
      // Starts at "1" for the first question.
      this.tv_numb.setText(String.valueOf(this.qNum));
      this.tv_word = (TextView)this.findViewById(R.id.tv_word);
      this.imageBtn1 = (ImageButton)this.findViewById(R.id.imageBtn1);
      this.et_guess = (TextView)this.findViewById(R.id.et_guess);
      this.tv_score = (TextView)this.findViewById(R.id.tv_score);
      this.b_check = (Button)this.findViewById(R.id.b_check);
      this.b_back = (Button)this.findViewById(R.id.b_back);
      this.b_new = (Button)this.findViewById(R.id.b_new);
      // New stays disabled until Check has judged the current word.
      this.b_new.setEnabled(false);
      this.tv_cat = (TextView)this.findViewById(R.id.tv_cat);
      this.tv_cat2 = (TextView)this.findViewById(R.id.tv_cat2);
      // The extra is read only when the intent carries extras; otherwise trickStr keeps its
      // default.
      Bundle bd = this.getIntent().getExtras();
      if (bd != null) {
         this.trickStr = bd.getString("trickKey");
      }

      this.tv_cat.setText(this.trickStr);
      this.tv_cat2.setText(this.trickStr);
      // The category name is first mapped to a number, and the second switch maps that number to
      // an array. A new category needs a case in both switches and its own array; for example
      // "Seasons" gives 12, which selects seasons, a quiz of 4 words.
      int category;
      switch(this.trickStr) {
      case "Hotels":
         category = 0;
         break;
      case "Months":
         category = 1;
         break;
      case "Nature":
         category = 2;
         break;
      case "School":
         category = 3;
         break;
      case "Things":
         category = 4;
         break;
      case "Clothes":
         category = 5;
         break;
      case "Restaurants":
         category = 6;
         break;
      case "Colours":
         category = 7;
         break;
      case "Hobbies":
         category = 8;
         break;
      case "Weather":
         category = 9;
         break;
      case "Routine":
         category = 10;
         break;
      case "Transport":
         category = 11;
         break;
      case "Seasons":
         category = 12;
         break;
      case "Appearance":
         category = 13;
         break;
      case "Holidays":
         category = 14;
         break;
      case "Shopping":
         category = 15;
         break;
      case "Body":
         category = 16;
         break;
      case "Days":
         category = 17;
         break;
      case "Food":
         category = 18;
         break;
      case "Home":
         category = 19;
         break;
      case "Jobs":
         category = 20;
         break;
      case "Town":
         category = 21;
         break;
      case "Money":
         category = 22;
         break;
      case "Actions":
         category = 23;
         break;
      case "Accessories":
         category = 24;
         break;
      case "Animals":
         category = 25;
         break;
      case "Kitchen":
         category = 26;
         break;
      case "Drinks":
         category = 27;
         break;
      case "Family":
         category = 28;
         break;
      case "Fruits":
         category = 29;
         break;
      default:
         category = -1;
      }

      switch(category) {
      case 0:
         this.dictionary = this.hotels;
         break;
      case 1:
         this.dictionary = this.months;
         break;
      case 2:
         this.dictionary = this.nature;
         break;
      case 3:
         this.dictionary = this.school;
         break;
      case 4:
         this.dictionary = this.things;
         break;
      case 5:
         this.dictionary = this.clothes;
         break;
      case 6:
         this.dictionary = this.restaurants;
         break;
      case 7:
         this.dictionary = this.colours;
         break;
      case 8:
         this.dictionary = this.hobbies;
         break;
      case 9:
         this.dictionary = this.weather;
         break;
      case 10:
         this.dictionary = this.routine;
         break;
      case 11:
         this.dictionary = this.transport;
         break;
      case 12:
         this.dictionary = this.seasons;
         break;
      case 13:
         this.dictionary = this.appearance;
         break;
      case 14:
         this.dictionary = this.holidays;
         break;
      case 15:
         this.dictionary = this.shopping;
         break;
      case 16:
         this.dictionary = this.body;
         break;
      case 17:
         this.dictionary = this.days;
         break;
      case 18:
         this.dictionary = this.food;
         break;
      case 19:
         this.dictionary = this.home;
         break;
      case 20:
         this.dictionary = this.jobs;
         break;
      case 21:
         this.dictionary = this.town;
         break;
      case 22:
         this.dictionary = this.money;
         break;
      case 23:
         this.dictionary = this.actions;
         break;
      case 24:
         this.dictionary = this.accessories;
         break;
      case 25:
         this.dictionary = this.animals;
         break;
      case 26:
         this.dictionary = this.kitchen;
         break;
      case 27:
         this.dictionary = this.drinks;
         break;
      case 28:
         this.dictionary = this.family;
         break;
      case 29:
         this.dictionary = this.fruits;
      }

      // Play always starts at index 0; only the letters are randomized, never the word order.
      this.currentWord = this.dictionary[this.qIndex];
      this.tv_word.setText(this.shuffleWord(this.currentWord));
      // Reading the text back from the view keeps the button row in the same order as the
      // scrambled word shown above it.
      this.obtWord = this.tv_word.getText().toString();
      this.writeWord();
      // The Back button either shows the interstitial or returns to the category list.
      this.b_back.setOnClickListener((v) -> {
         this.showInterstitial();
      });
      this.imageBtn1.setOnClickListener((v) -> {
         // The engine reads the unscrambled word, so listening gives the answer rather than the
         // shuffled letters.
         String text = this.currentWord;
         // the engine only exists once the TTS data check has passed
         if (text.length() > 0 && this.tts != null) {
            // Rate 0.5 is half the normal speed; rate, pitch and language are set again on every
            // tap before speaking.
            this.tts.setSpeechRate(0.5F);
            this.tts.setPitch(1.0F);
            this.tts.setLanguage(Locale.ENGLISH);
            // QUEUE_FLUSH drops any word still being spoken.
            this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
         }

      });
      this.b_check.setOnClickListener((v) -> {
         // The match ignores case only: "t-shirt" passes for "T-shirt", but an extra space or a
         // missing hyphen fails.
         if (this.et_guess.getText().toString().equalsIgnoreCase(this.currentWord)) {
            this.tv_info.setText("Awesome!");
            this.score += 1;
            this.tv_info.setTextColor(Color.GREEN);
            // Check stays disabled until the next word, so each word is scored at most once.
            // INVISIBLE keeps its space so swapping it with b_new does not shift the layout.
            this.b_check.setEnabled(false);
            this.b_check.setVisibility(View.INVISIBLE);
            this.b_new.setVisibility(View.VISIBLE);
            this.b_new.setEnabled(true);
         } else {
            this.tv_info.setText("Oops!");
            this.score += 0;
            this.tv_info.setTextColor(Color.RED);
            // The guess field is overwritten with the right answer, so the player sees it before
            // moving on.
            this.et_guess.setText("The correct word is : " + this.currentWord);
            this.b_check.setEnabled(false);
            this.b_check.setVisibility(View.INVISIBLE);
            this.b_new.setVisibility(View.VISIBLE);
            this.b_new.setEnabled(true);
            // Tapped letter buttons are recolored to the light shade so the wrong attempt stands
            // out.
            this.myLBtnPaint();
         }

      });
      this.b_new.setOnClickListener((v) -> {
         // The last word has index length - 1. With seasons, after "autumn" qIndex is 3, the test
         // fails and the end screen is shown.
         if (this.qIndex < this.dictionary.length - 1) {
            ++this.qIndex;
            ++this.qNum;
            this.tv_numb.setText(String.valueOf(this.qNum));
            this.tv_info.setText("Spell It");
            this.tv_info.setTextColor(Color.BLACK);
            this.currentWord = this.dictionary[this.qIndex];
            // The old word's buttons are removed before writeWord adds the new ones; without this
            // the rows would pile up. The field was set by the first writeWord call in onCreate.
            this.myLinearLayout1.removeAllViews();
            this.tv_word.setText(this.shuffleWord(this.currentWord));
            this.obtWord = this.tv_word.getText().toString();
            this.writeWord();
            // Clears the guess or the correct-word message left by Check.
            this.et_guess.setText("");
            this.b_new.setEnabled(false);
            this.b_new.setVisibility(View.INVISIBLE);
            this.b_check.setVisibility(View.VISIBLE);
            this.b_check.setEnabled(true);
         } else {
            // GONE hides the quiz group without reserving space, and group2 holds the end
            // screen.
            this.group1 = (Group)this.findViewById(R.id.group1);
            this.group1.setVisibility(View.GONE);
            this.group2 = (Group)this.findViewById(R.id.group2);
            this.group2.setVisibility(View.VISIBLE);
            this.b_new.setEnabled(false);
            this.tv_cat2.setText(this.trickStr);
            this.tv_word.setText("You have reached the end! Congratulations");
            this.et_guess.setText("");
            // Here qNum equals dictionary.length, so for seasons with three right the text reads
            // "3/4".
            this.tv_score.setText("Your score is : " + this.score + "/" + this.qNum);
            this.et_guess.setVisibility(View.INVISIBLE);
            this.b_new.setVisibility(View.INVISIBLE);
            this.b_check.setVisibility(View.INVISIBLE);
         }

      });
   }

   /**
    * Requests one interstitial. In this file it is called only from onCreate, so after an ad is
    * dismissed no new one is loaded.
    */
   private void loadAd() {
      AdRequest adRequest = (new AdRequest.Builder()).build();
      InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
         public void onAdLoaded(InterstitialAd interstitialAd) {
            MainActivity.this.mInterstitialAd = interstitialAd;
            // A short toast appears each time an ad finishes loading.
            Toast.makeText(MainActivity.this, "onAdLoaded()", Toast.LENGTH_SHORT).show();
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               // Clearing the reference means the next Back press takes the else branch in
               // showInterstitial and opens the list.
               public void onAdDismissedFullScreenContent() {
                  MainActivity.this.mInterstitialAd = null;
               }

               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  MainActivity.this.mInterstitialAd = null;
               }

               public void onAdShowedFullScreenContent() {
               }
            });
         }

         public void onAdFailedToLoad(LoadAdError loadAdError) {
            MainActivity.this.mInterstitialAd = null;
         }
      });
   }

   /**
    * With an ad loaded, the first Back press only shows it and the activity stays open; once the
    * ad is dismissed, a second press starts ListActivity and finishes this one.
    */
   private void showInterstitial() {
      if (this.mInterstitialAd != null) {
         this.mInterstitialAd.show(this);
      } else {
         this.startActivity(new Intent(this, ListActivity.class));
         this.finish();
      }

   }

   /**
    * split("") yields one string per character, and Arrays.asList wraps that array as a fixed-size
    * list that Collections.shuffle can permute in place. For "cat" the result could be "tca", and
    * it may equal the input. Spaces and hyphens are shuffled like letters.
    */
   private String shuffleWord(String word) {
      String shuffledWord = "";
      List<String> letters = Arrays.asList(word.split(""));
      Collections.shuffle(letters);

      // The loop body is empty; each letter is appended in the update clause.
      for(Iterator<String> iterator = letters.iterator(); iterator.hasNext(); shuffledWord = shuffledWord + iterator.next()) {
      }

      return shuffledWord;
   }

   private void writeWord() {
      for(int i = 0; i < this.obtWord.length(); ++i) {
         // The button is inflated without a parent, so its layout params are set below rather than
         // taken from a container.
         Button myLBtn = (Button)this.getLayoutInflater().inflate(R.layout.btnlayt, null);
         // Each iteration has its own letter, which the click listener captures.
         String letter = String.valueOf(this.obtWord.charAt(i));
         myLBtn.setText(letter);
         myLBtn.setTextSize(24.0F);
         myLBtn.setTypeface(Typeface.DEFAULT_BOLD);
         myLBtn.setTextColor(Color.parseColor("#8A3324"));
         // WRAP_CONTENT in both directions, and weight 1 shares spare width equally among the
         // letters.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
         params.setMargins(5, 5, 5, 5);
         myLBtn.setLayoutParams(params);
         myLBtn.setOnClickListener((v) -> {
            // Each tap appends the letter again, so a button can be used more than once. The
            // darker background marks it as used, and myLBtnPaint looks for exactly that color.
            this.et_guess.append(letter);
            myLBtn.setBackgroundColor(Color.parseColor("#AB6B51"));
         });
         // The same container is looked up on every pass; the field is set only once the first
         // button is built.
         this.myLinearLayout1 = (LinearLayout)this.findViewById(R.id.myLinearLayout1);
         this.myLinearLayout1.addView(myLBtn);
      }

   }

   /**
    * Walks the letter row and repaints only the children whose background is the "used" color from
    * the tap listener; each child's background is read as a ColorDrawable and its ARGB value
    * compared exactly.
    */
   private void myLBtnPaint() {
      int numChildren = this.myLinearLayout1.getChildCount();

      for(int i = 0; i < numChildren; ++i) {
         View child = this.myLinearLayout1.getChildAt(i);
         ColorDrawable background = (ColorDrawable)child.getBackground();
         int color = background.getColor();
         if (color == Color.parseColor("#AB6B51")) {
            child.setBackgroundColor(Color.parseColor("#ffd59a"));
         }
      }

   }

   /**
    * Only results for MY_DATA_CHECK_CODE are handled here; other request codes go to the
    * superclass only.
    */
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == MY_DATA_CHECK_CODE) {
         // Any other result opens the installer,
         // and tts stays null for this activity.
         if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            this.tts = new TextToSpeech(this, this);
         } else {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            this.startActivity(installIntent);
         }
      }

   }

   public void onInit(int initStatus) {
      // Success shows nothing.
      if (initStatus == TextToSpeech.ERROR) {
         Toast.makeText(this, "Error occurred while initializing Text-To-Speech engine", Toast.LENGTH_LONG).show();
      }

   }

   public void onPause() {
      super.onPause();
   }

   public void onResume() {
      super.onResume();
   }

   /**
    * tts is null if the data check failed or never returned. Otherwise speech is stopped and the
    * engine shut down before the superclass tears the activity down.
    */
   public void onDestroy() {
      if (this.tts != null) {
         this.tts.stop();
         this.tts.shutdown();
      }

      super.onDestroy();
   }
}

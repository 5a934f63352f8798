/*
 * Shows an image and six text blocks passed in the launching intent, hiding each block whose text
 * is empty, and reads the details text aloud on request. onCreate reads the extras, fills the
 * views and creates a TextToSpeech engine whose init callback enables the speak button once
 * English is usable. Pressing speak turns the button icon red and speaks the details, and the done
 * callback turns it black again. onDestroy stops and shuts down the engine, and back presses are
 * ignored.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.dalleria.com.electricalbanglabook.R;

import java.util.Locale;

public class ShortDetails extends AppCompatActivity {
    String showImage;
    String showTitle, title_1, title_2, showDetails, details_1, details_2,details_3;
    String title_3;

    private TextToSpeech mTTS;
    private ImageButton mButtonSpeak;

    private TextView showDetailsTextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_details);
        openActivity();
        // The intent must carry these extras; getString gives null for a missing key, and every
        // string is dereferenced by isEmpty below.
        Bundle bundle = getIntent().getExtras();
        showImage = bundle.getString("photo");
        showTitle = bundle.getString("showTitle");
        title_1 = bundle.getString("title_1");
        title_2 = bundle.getString("title_2");
        showDetails = bundle.getString("showDetails");
        details_1 = bundle.getString("details_1");
        details_2 = bundle.getString("details_2");


        ImageView imageView = findViewById(R.id.imageShowing);
        // The photo extra is a drawable name resolved at run time; getIdentifier returns 0 when no
        // drawable has that name.
        int imageId = getApplicationContext().getResources().getIdentifier(showImage, "drawable", getApplicationContext().getPackageName());
        imageView.setImageResource(imageId);

        TextView showTitleTextiew = findViewById(R.id.showTitle);
        TextView title_1Textview = findViewById(R.id.title_1);
        TextView title_2Textview = findViewById(R.id.title_2);

        showDetailsTextview = findViewById(R.id.showDetails);
        TextView details_1Textview = findViewById(R.id.details_1);
        TextView details_2Textview = findViewById(R.id.details_2);


        //---------------Text To Speach -----------//
        mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The button is enabled only when init succeeds and the English voice has both
                // data and support; in every other case it is only logged.
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTTS.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    } else {
                        mButtonSpeak.setEnabled(true);
                    }

                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }

        });

        mButtonSpeak = findViewById(R.id.button_speak);

        mButtonSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //-------- Text To Speech-----------//
                mButtonSpeak.setBackgroundResource(R.drawable.ic_settings_voice_red_24dp);
                speakStart();
            }
        });
        //---------------Text To Speach -----------//

        showTitleTextiew.setText(showTitle);
        // Each view is filled first, then set to GONE when its string is empty, so an absent block
        // leaves no blank gap.
        if (showTitle.isEmpty()) {
            showTitleTextiew.setVisibility(View.GONE);
        }
        title_1Textview.setText(title_1);
        if (title_1.isEmpty()) {
            title_1Textview.setVisibility(View.GONE);
        }
        title_2Textview.setText(title_2);
        if (title_2.isEmpty()) {
            title_2Textview.setVisibility(View.GONE);
        }
        showDetailsTextview.setText(showDetails);
        if (showDetails.isEmpty()) {
            showDetailsTextview.setVisibility(View.GONE);
        }

        details_1Textview.setText(details_1);
        if (details_1.isEmpty()) {
            details_1Textview.setVisibility(View.GONE);
        }
        details_2Textview.setText(details_2);
        if (details_2.isEmpty()) {
            details_2Textview.setVisibility(View.GONE);
        }

    }
    //-----------Text To Speech-------------------//
    private void speakStart() {
        // Progress callbacks can arrive off the main thread, so view changes go through
        // runOnUiThread; the listener is set again on every press.
        mTTS.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void onDone(String utteranceId) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The icon goes back to black only on completion; on an error the toast
                        // appears and the icon stays red.
                        mButtonSpeak.setBackgroundResource(R.drawable.ic_settings_voice_black_24dp);
                    }
                });

            }

            @Override
            public void onError(String utteranceId) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Error " , Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });

        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        String text  = showDetailsTextview.getText().toString();
        // QUEUE_FLUSH drops any speech still playing, so a repeated press starts the text from the
        // top. Below API 21 nothing is spoken and the icon stays red.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
        }
    }


    @Override
    public void onDestroy() {
        if (mTTS != null) {
            // stop ends any current speech before shutdown releases the engine.
            mTTS.stop();
            mTTS.shutdown();
        }
        super.onDestroy();
    }

    private void openActivity() {


    }
    //---------onBackPress------------//
    @Override
    public void onBackPressed() {

    }
}

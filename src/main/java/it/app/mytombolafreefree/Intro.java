/*
 * Runs a one-time walkthrough of nine slides and then hands over to the main screen. Each slide
 * takes the same index from four parallel resource arrays: title, description, image and
 * background colour. Skipping and finishing both go through startMain, which opens MainActivity
 * and closes this screen. The base class handles paging, the skip and done buttons, and the
 * vibration settings that are configured at the end of onCreate.
 */
package it.app.mytombolafreefree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class Intro extends AppIntro {

    /**
     * Assigned only in startMain, just before the activity closes.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The base class sets itself up first, so the slides and button settings that follow go
        // into an initialised intro.
        super.onCreate(savedInstanceState);

        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[0],
                getResources().getStringArray(R.array.intro_desc)[0],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(0,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[0])));

        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[1],
                getResources().getStringArray(R.array.intro_desc)[1],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(1,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[1])));

        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[2],
                getResources().getStringArray(R.array.intro_desc)[2],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(2,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[2])));


        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[3],
                getResources().getStringArray(R.array.intro_desc)[3],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(3,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[3])));

        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[4],
                getResources().getStringArray(R.array.intro_desc)[4],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(4,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[4])));

        //Aggiungo una slide
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[5],
                getResources().getStringArray(R.array.intro_desc)[5],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(5,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[5])));

        // Slide i reads element i of all four arrays, so each array needs at least nine entries or
        // the indexing throws. Each background string must be a colour that Color.parseColor
        // accepts, or it throws IllegalArgumentException.
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[6],
                getResources().getStringArray(R.array.intro_desc)[6],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(6,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[6])));

        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[7],
                getResources().getStringArray(R.array.intro_desc)[7],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(7,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[7])));

        // This is the last slide, index 8. Slides appear in the order they are added.
        addSlide(AppIntroFragment.newInstance(getResources().getStringArray(R.array.intro_title)[8],
                getResources().getStringArray(R.array.intro_desc)[8],
                getResources().obtainTypedArray(R.array.intro_img).getResourceId(8,0),
                Color.parseColor(getResources().getStringArray(R.array.intro_bck)[8])));




        // Imposto dei parametri
        setSeparatorColor(Color.parseColor("#2196F3"));

        // Abilito o meno il pulsante skip
        showSkipButton(true);

        // Abilita o disabilita il progresso sui pulsanti
        setProgressButtonEnabled(true);

        // Abilita o disabilita il vibratore per il pulsante "fine" e "salta".
        setVibrate(true);

        // Imposta l'intensità della vibrazione in millisecondi
        setVibrateIntensity(30);

        }

        /**
         * Skip leads to the same place as Done, so the main screen opens whichever button ends the
         * intro.
         */
        @Override
        public void onSkipPressed (Fragment currentFragment){
            super.onSkipPressed(currentFragment);
            startMain();
        }

        @Override
        public void onDonePressed (Fragment currentFragment){
            super.onDonePressed(currentFragment);
            startMain();
        }

        /**
         * Only delegates, so slide changes behave as in the base class.
         */
        @Override
        public void onSlideChanged (@Nullable Fragment oldFragment, @Nullable Fragment newFragment){
            super.onSlideChanged(oldFragment, newFragment);
        }

    /**
     * finish() removes the intro from the back stack, so Back on the main screen does not return
     * here.
     */
    private void startMain(){
        intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    }

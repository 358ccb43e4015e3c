/*
 * Shows a splash screen and then forwards to the intro or the main screen. onCreate resets the
 * stored prize string, writes default settings on first run, and picks the target: Intro on first
 * run, MainActivity otherwise. A background task waits three seconds. Then it either forwards
 * straight away or marks the app installed and shows a row of language buttons. Each button stores
 * a language code and forwards. onDestroy cancels the task, so a splash that is already gone
 * forwards nothing.
 */
package it.app.mytombolafreefree;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.app.mytombolafreefree.utils.GlobalVariables;

public class SplashActivity extends AppCompatActivity {

    /**
     * Each button stores one language code in GlobalVariables and then forwards.
     */
    private Button it, na, en, fr, de;
    private Intent intent;
    private ImageView pulcinella;
    private LinearLayout lang;
    /**
     * Kept so onDestroy can cancel the delay.
     */
    private AsyncTask<Void, Void, Void> startUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);

        lang = (LinearLayout) findViewById(R.id.id_lang);
        it = (Button) findViewById(R.id.button19);
        na = (Button) findViewById(R.id.button18);
        en = (Button) findViewById(R.id.button17);
        fr = (Button) findViewById(R.id.button16);
        de = (Button) findViewById(R.id.button15);

        pulcinella = (ImageView) findViewById(R.id.imageView);

        // The target is fixed here, before the delay. Both the timer and the language buttons
        // reuse it through startIntent.
        intent = new Intent();

        ((GlobalVariables) this.getApplication()).setMontepremi("0-0.00-0.00-0.00-0.00-0.00-0.00-0.00");

        // "installed" defaults to false, so only a first launch, before onPostExecute writes it,
        // writes these defaults.
        if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("installed", false)) {
            ((GlobalVariables) this.getApplication()).setaudio(false);
            ((GlobalVariables) this.getApplication()).seta_it(false);
            ((GlobalVariables) this.getApplication()).seta_na(false);
            ((GlobalVariables) this.getApplication()).setagita(false);
            ((GlobalVariables) this.getApplication()).setbckCartelle("#4e9d5e");
            ((GlobalVariables) this.getApplication()).setcolorCelle("#00008B");
            ((GlobalVariables) this.getApplication()).setbackground("#4e9d5e");
            // The unlock flag is reset only when lang_bool is also unset.
            if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("lang_bool", false)){
                ((GlobalVariables) this.getApplication()).setunlock(false);
            }
            // On first run, the intro opens first.
            intent.setClass(this, Intro.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }

        // Language codes are stored exactly as written in each handler.
        it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GlobalVariables) SplashActivity.this.getApplication()).setlanguage("it");
                startIntent();
            }
        });

        na.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GlobalVariables) SplashActivity.this.getApplication()).setlanguage("jv");
                startIntent();
            }
        });

        en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GlobalVariables) SplashActivity.this.getApplication()).setlanguage("en");
                startIntent();
            }
        });

        fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GlobalVariables) SplashActivity.this.getApplication()).setlanguage("fr");
                startIntent();
            }
        });

        de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GlobalVariables) SplashActivity.this.getApplication()).setlanguage("de");
                startIntent();
            }
        });


        // doInBackground runs off the main thread, and onPostExecute runs back on it once the
        // sleep ends.
        startUp = new StartUp().execute();


    }

    @Override
    protected void onDestroy() {
        // A splash that is left or recreated before its three seconds are up starts nothing.
        startUp.cancel(true);
        super.onDestroy();
    }

    /**
     * finish() takes the splash off the back stack, so Back from the target does not return here.
     */
    public void startIntent() {
        startActivity(intent);
        finish();
    }

    private class StartUp extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // SystemClock.sleep is not cut short by interrupts, so cancel(true) does not shorten
            // the wait. A cancelled task calls onCancelled instead of onPostExecute.
            SystemClock.sleep(3000);
            return null;
        }

        /**
         * This override and onPreExecute only delegate.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {

            // On a first launch "installed" is still false, so the else branch runs and shows the
            // language choice. On later launches "installed" is true and lang_bool false, so the
            // app forwards at once.
            if(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("installed", false)
                    && !PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("lang_bool", false)) {
                startIntent();

            }else{

                // commit() writes synchronously. Clearing lang_bool means the next launch skips
                // the language choice.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("installed", true).commit();
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("lang_bool", false).commit();
                // The splash now waits for a language button, since no other path calls
                // startIntent from here.
                lang.setVisibility(View.VISIBLE);
                pulcinella.setVisibility(View.GONE);

            }

        }
    }

}

/*
 * Hosts the app's main screen. It chooses a layout with or without an ad banner from the unlock
 * flag in GlobalVariables, and it swaps fragments in content_frame from the options menu. It also
 * shows a prize-pool dialog that splits the total stake into five shares and saves the result in
 * GlobalVariables as a dash-separated string. Background music plays through a static MediaPlayer
 * that onCreate creates and onDestroy releases. The static playMid and stopMid work on that
 * player, so they need onCreate to have run first.
 */
package it.app.mytombolafreefree;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import it.app.mytombolafreefree.fragment.Crediti;
import it.app.mytombolafreefree.fragment.Impostazioni;
import it.app.mytombolafreefree.fragment.Main;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so the static playMid and stopMid can reach it without an instance. It is null until
     * the first onCreate, and calling either method before then throws NullPointerException.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * This screen's own player. A screen restarted from the settings puts its player in
     * mediaPlayer before this one is destroyed.
     */
    private MediaPlayer player;
    /**
     * The fragment last placed in content_frame, or the one restored from saved state.
     */
    private Fragment main_content;
    private Toolbar toolbar;
    private FloatingActionButton fab;
    /**
     * Point to views inside the prize-pool dialog. They are reassigned each time montePremi builds
     * a new dialog.
     */
    private TextView txt_cartelle, txt_costo,
            txt_ambo, txt_terno, txt_quaterna,
            txt_cinquina, txt_tombola, txt_tot;
    private EditText edit_cartelle, edit_costo;
    private Dialog dialog;
    private Button calcola;
    private RelativeLayout banner,id_m;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When unlocked, the layout has no banner and bannerView is never called, so mAdView stays
        // null. That is why the lifecycle methods check it before use.
        if (((GlobalVariables) this.getApplication()).getunlock()){
            setContentView(R.layout.activity_main);
        }else {

            setContentView(R.layout.activity_main_banner);
            bannerView();
        }

        ((GlobalVariables) this.getApplication()).setlanguage(((GlobalVariables) this.getApplication()).getlanguage());

        // Reuses the fragment that onSaveInstanceState saved under "mContent". A new Main is
        // created only when nothing was restored.
        if (savedInstanceState != null) {
            main_content = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }

        if (main_content == null) {
            // The first screen is added without addToBackStack, unlike later switches.
            main_content = new Main();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, main_content).commit();

        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        banner = (RelativeLayout) findViewById(R.id.id_banner);
        // The stored background is a colour string parsed at runtime, and an invalid value throws
        // here.
        toolbar.setBackgroundColor(Color.parseColor(((GlobalVariables) this.getApplication()).getbackground()));
        setSupportActionBar(toolbar);
        // Both references point at the same new player. Each onCreate replaces the static
        // reference with this screen's player.
        mediaPlayer = player = MediaPlayer.create(MainActivity.this, R.raw.funiculi);
        // Starts the music, unless the player in mediaPlayer is already playing.
        playMid();


    }

    /**
     * Called only after the banner layout has been set, so findViewById can find the adView
     * defined in it.
     */
    private void bannerView(){

        MobileAds.initialize(this,
                getString(R.string.id_ad_banner));

        // Gets the ad view defined in the layout.
        mAdView = (AdView) this.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. Unhandled items go to the superclass.
        boolean result = true;
        // Home, settings and credits each create a new fragment and push it through
        // switchFragment. The prize item opens a dialog and share opens a chooser. Each handled
        // item returns true, and other ids go to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_home:
                main_content = new Main();
                switchFragment(main_content);
                break;
            case R.id.action_premi:
                montePremi();
                break;
            case R.id.setting:
                main_content = new Impostazioni();
                switchFragment(main_content);
                break;
            case R.id.credits:
                main_content = new Crediti();
                switchFragment(main_content);
                break;
            case R.id.share:
                shareMyTombola();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Builds a new dialog on every call and fills it from the prize string stored in
     * GlobalVariables.
     */
    private void montePremi(){

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.montepremi);
        id_m = (RelativeLayout) dialog.findViewById(R.id.id_m);
        id_m.setBackgroundColor(Color.parseColor(((GlobalVariables) this.getApplication()).getbackground()));
        txt_cartelle = (TextView) dialog.findViewById(R.id.textCartelle);
        txt_costo = (TextView) dialog.findViewById(R.id.textCosto);
        edit_cartelle = (EditText) dialog.findViewById(R.id.editCartelle);
        edit_costo = (EditText) dialog.findViewById(R.id.editCosto);
        txt_ambo = (TextView) dialog.findViewById(R.id.textView20);
        txt_terno = (TextView) dialog.findViewById(R.id.textView21);
        txt_quaterna = (TextView) dialog.findViewById(R.id.textView22);
        txt_cinquina = (TextView) dialog.findViewById(R.id.textView23);
        txt_tombola = (TextView) dialog.findViewById(R.id.textView24);
        txt_tot = (TextView) dialog.findViewById(R.id.textView25);
        calcola= (Button) dialog.findViewById(R.id.button12);

        // Needs at least eight dash-separated parts, or the indexing below throws. For example,
        // the default "0-0.00-0.00-0.00-0.00-0.00-0.00-0.00" gives parti[0] = "0" and parti[1]
        // through parti[7] = "0.00".
        String[]parti = ((GlobalVariables) this.getApplication()).getMontepremi().split("-");

        txt_cartelle.setText(getString(R.string.n_cartelle));
        txt_costo.setText(getString(R.string.c_cartelle));
        edit_cartelle.setText(parti[0]);
        edit_costo.setText(parti[1]);

        txt_ambo.setText(getString(R.string.ambo_cartelle)+ " "+parti[2]+" €");
        txt_terno.setText(getString(R.string.terno_cartelle)+ " "+parti[3]+" €");
        txt_quaterna.setText(getString(R.string.quaterna_cartelle)+ " "+parti[4]+" €");
        txt_cinquina.setText(getString(R.string.cinquina_cartelle)+ " "+parti[5]+" €");
        txt_tombola.setText(getString(R.string.tombola_cartelle)+ " "+parti[6]+" €");
        txt_tot.setText(getString(R.string.tot_cartelle) + " "+parti[7]+" €");
        calcola.setText(getString(R.string.calcola_cartelle));

        /*
        [0] edit_cartelle
        [1] edit_costo
        [2] ambo
        [3] terno
        [4] quaterna
        [5] cinquina
        [6] tombola
        [7] tot
         */

        calcola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric text in either field ends the click with no change to the
                // display or the stored string.
                double cartelle,costo,ambo,terno,quaterna,cinquina,tombola,tot;

                try {
                 cartelle = Double.parseDouble(edit_cartelle.getText().toString());
                 costo = Double.parseDouble(edit_costo.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                 // The total is cards times cost, split into 5, 7.5, 12.5, 25 and 50 percent,
                 // which together make 100. For example, 20 cards at 0.50 give tot 10.0, ambo 0.5,
                 // terno 0.75, quaterna 1.25, cinquina 2.5 and tombola 5.0. Values print with
                 // Double's default formatting, so 10.0 shows as "10.0". The raw field texts and
                 // these results are then saved in the same eight-part order that montePremi
                 // splits.
                 tot = cartelle*costo;
                txt_tot.setText(getString(R.string.tot_cartelle) + " "+tot+" €");
                ambo = (tot*5)/100;
                txt_ambo.setText(getString(R.string.ambo_cartelle)+ " "+ambo+" €");
                terno= (tot * 7.5 )/100;
                txt_terno.setText(getString(R.string.terno_cartelle)+ " "+terno+" €");
                quaterna = (tot* 12.5)/100;
                txt_quaterna.setText(getString(R.string.quaterna_cartelle)+ " "+quaterna+" €");
                cinquina = (tot * 25)/100;
                txt_cinquina.setText(getString(R.string.cinquina_cartelle)+ " "+cinquina+" €");
                tombola = (tot * 50)/100;
                txt_tombola.setText(getString(R.string.tombola_cartelle)+ " "+tombola+" €");

                ((GlobalVariables) getApplication()).setMontepremi(edit_cartelle.getText().toString()
                        +"-"+edit_costo.getText().toString() +"-"+ambo+"-"+terno+"-"+quaterna+"-"+cinquina
                +"-"+tombola+"-"+tot);

            }
        });

        // Fields read in the click listener refer to this dialog's views until the next call
        // replaces them.
        dialog.show();
    }


    /**
     * Every switch is added to the back stack, so Back undoes one switch at a time. The first
     * screen, set in onCreate, is not, so Back there leaves the app.
     */
    public void switchFragment(Fragment fragment) {
        // replace removes whatever fragment currently sits in content_frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Uses pause rather than stop, so a later playMid resumes from the same position.
     */
    public static void stopMid() {
        if (mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
        }
    }

    /**
     * Checking isPlaying first keeps a second call from restarting playback.
     */
    public static void playMid() {
        if (!mediaPlayer.isPlaying()) {

            mediaPlayer.start();
        }
    }

    /**
     * Offers a plain-text message through a chooser, so the user picks the target app each time.
     * The subject is built from the app name.
     */
    private void shareMyTombola() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)+" - Android");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=it.app.mytombolafreefree");
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whatever fragment is in content_frame now, under the key that onCreate reads back.
        getSupportFragmentManager().putFragment(outState, "mContent",
                getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    @Override
    protected void onPause() {
        // Ad calls are guarded because mAdView is null in the unlocked layout.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // This screen's player is stopped and released. The next onCreate creates a fresh one.
        player.stop();
        // Once released, this player cannot be used again, so it must not be touched after this
        // point.
        player.release();
        super.onDestroy();
    }


}

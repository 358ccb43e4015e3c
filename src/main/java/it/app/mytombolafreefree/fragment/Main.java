/*
 * Home menu fragment with three buttons that replace the content frame with another screen, plus
 * stop and play buttons that call static methods on MainActivity. An interstitial ad is created
 * and loaded when the view is built and reloaded each time it closes. The navigation buttons try
 * to show it first only when the unlock flag in GlobalVariables is false. The background colour
 * comes from the same GlobalVariables object and is read only at view creation.
 */
package it.app.mytombolafreefree.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.app.mytombolafreefree.MainActivity;
import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class Main extends Fragment {

	private View v;
	private Button tab, cartelle, smorfia, stopMid, playMid;
	private RelativeLayout id_m;
	private Fragment main_content;
	/**
	 * Created in requestInterstitial at the start of onCreateView, before any click handler can
	 * use it.
	 */
	private InterstitialAd mInterstitialAd;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		v = inflater.inflate(R.layout.fragment_main, container, false);
		
		// ADD
		requestInterstitial();
		
		id_m = (RelativeLayout)v.findViewById(R.id.id_main);
		id_m.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbackground()));
		
		tab = (Button)v.findViewById(R.id.button1);  
        tab.setText(getActivity().getString(R.string.tab_string));
        
        tab.setOnClickListener(new Button.OnClickListener() {

   			@Override
   			public void onClick(View v) {
   				
   				// Users who have unlocked skip the ad; for the others a show is attempted, and
   				// navigation continues whether or not an ad was ready.
   				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
   					loadInterstitial();   					
   				}
   					
   				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.tab_string_min));
   				    				
   				// A fresh Tabellone is built on every click, so no state carries over from an
   				// earlier visit.
   				main_content = new Tabellone();
            
            	if (main_content != null) {

            		switchFragment(main_content);
            		
            	}
               
   			}
   			
           });
        
        cartelle = (Button)v.findViewById(R.id.button2);
        cartelle.setText(getActivity().getString(R.string.cart_string));
        
        // Same ad check and navigation as the first button, opening GeneraSerie.
        cartelle.setOnClickListener(new Button.OnClickListener() {

   			@Override
   			public void onClick(View v) { 
   					
   				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
   					loadInterstitial();   					
   				}
   					
   				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.cart_string_min));

   				main_content = new GeneraSerie();
            
   				if (main_content != null) {
            		
   					switchFragment(main_content);
            		
   				}
               
   			}

           });
        
        smorfia = (Button)v.findViewById(R.id.button3);
        smorfia.setText(getActivity().getString(R.string.smorfia_string));
        
        // Same ad check and navigation, opening Smorfia.
        smorfia.setOnClickListener(new Button.OnClickListener() {

   			@Override
   			public void onClick(View v) {
   				
   				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
   					loadInterstitial();
   				}
   					
   				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.smorfia_string_min));

   				main_content = new Smorfia();
            
   				if (main_content != null) {
               
   					switchFragment(main_content);
   					
   				}
               
   			}
   			
           });
        
     // Media Controller
     		stopMid = (Button)v.findViewById(R.id.btn_stop);
     		// Stop hides itself and reveals play, so only one button of the pair is visible after
     		// a click.
     		stopMid.setOnClickListener(new View.OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				
     				MainActivity.stopMid();
     				stopMid.setVisibility(View.GONE);
     				playMid.setVisibility(View.VISIBLE);
     				
     			}
     		});

     		playMid = (Button)v.findViewById(R.id.btn_play);
     		// The reverse of the stop button: it resumes through MainActivity and swaps the
     		// visibility back.
     		playMid.setOnClickListener(new View.OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				
     				MainActivity.playMid();
     				stopMid.setVisibility(View.VISIBLE);
     				playMid.setVisibility(View.GONE);
     				
     			}
     		});
        
        return v;
        
	}
	
	public void switchFragment(Fragment fragment) {

        // replace removes whatever is in content_frame, and addToBackStack(null) lets Back undo
        // the transaction and return to this menu.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment).addToBackStack(null)
                .commit();
       
    }
	
	/*
	 *  ADD
	 */
	
	private void loadInterstitial() {
		
		// If no ad has finished loading, nothing is shown and the call returns at once.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
			
	}
	
	private void requestInterstitial() {
			
		// Prepare the Interstitial Ad Behavior
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getString(R.string.id_ad_interstitial));

		mInterstitialAd.setAdListener(new AdListener() {

			// Reloading on close means an ad is ready again for the next navigation click.
			@Override
			public void onAdClosed() {
					
				// Load Ads on Close
				requestNewInterstitial();
				
			}
		});
			
		// Load Ads the first time
		requestNewInterstitial();
		
	}

	private void requestNewInterstitial() {
		
		// A default request with no extra targeting; this runs once at creation and again after
		// each close.
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);	
		
	}

}

package it.app.mytombolafreefree.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class GiocaSerie extends Fragment {

	private InterstitialAd mInterstitialAd;
	private AlertDialog.Builder alertDialogBuilder;
	private boolean ambo;
	private boolean terno;
	private boolean quaterna;
	private boolean cinquina;
	private boolean tombola = false;

	private void alertPunteggio(int punteggio) {
		alertDialogBuilder = new AlertDialog.Builder(getActivity());
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						
					}
				});
		
		if (punteggio == 2 && !ambo) {
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			ambo = true;
			
			alertDialogBuilder.setMessage(getActivity().getString(R.string.ambo));
			alertDialogBuilder.show();
		} else if (punteggio == 3 && !terno) {
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			terno = true;
			
			alertDialogBuilder.setMessage(getActivity().getString(R.string.terno));
			alertDialogBuilder.show();
		} else if (punteggio == 4 && !quaterna) {
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			quaterna = true;
			
			alertDialogBuilder.setMessage(getActivity().getString(R.string.quaterna));
			alertDialogBuilder.show();
		} else if (punteggio == 5 && !cinquina) {
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			cinquina = true;
			
			alertDialogBuilder.setMessage(getActivity().getString(R.string.cinquina));
			alertDialogBuilder.show();
		} else if (punteggio == 6 && !tombola) {
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			tombola = true;
		
			alertDialogBuilder.setMessage(getActivity().getString(R.string.tombola));
			alertDialogBuilder.show();
		}
	}
	
	//annuncio pubblicitario a schermo intero
	private void loadInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
	private void requestInterstitial() {
		mInterstitialAd = new InterstitialAd(getActivity());
	    mInterstitialAd.setAdUnitId(getString(R.string.id_ad_interstitial));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		
	    requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
}

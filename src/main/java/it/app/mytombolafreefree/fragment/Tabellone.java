/*
 * Runs a tombola draw on a 90-number board rendered as HTML in a WebView, in six blocks of fifteen
 * cells. At view creation, the numbers 1 to 90 are shuffled into a queue. Each draw, from the
 * button or from a shake when that option is on, takes the head of the queue, shifts the queue
 * left, marks the number's cell by rewriting the HTML string and reloading it, optionally queues
 * audio, and shows a detail dialog. Reset, and the end-of-game dialog, reshuffle the queue and
 * restore the saved unmarked HTML. Unless the app is unlocked, an interstitial is shown on every
 * tenth draw if one has finished loading.
 */
package it.app.mytombolafreefree.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.app.mytombolafreefree.MainActivity;
import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;
import it.app.mytombolafreefree.utils.PlayMedia;
import it.app.mytombolafreefree.utils.ShakeListener;

import java.util.Random;

public class Tabellone extends Fragment {
	
	private View v;
	private Button numero,estrai,reset,l,r;
	private WebView webView;
	/**
	 * bodyHtml accumulates the marked cells as draws happen, while bodyHtml2 keeps the unmarked
	 * board so that reset and restart can restore it.
	 */
	private String bodyHtml = null;
	private String bodyHtml2 = null;
	private Dialog dialog;
	private String[] titles;
	private String[] titlesDialetto;
	private ImageView image;
	private Vibrator vibe;
	private PlayMedia playAudio;
	private RelativeLayout id_t;
	/**
	 * Counts draws to decide when to show an interstitial; only restart sets it back to 0, and the
	 * reset button leaves it unchanged.
	 */
	int count_ad;
	private InterstitialAd mInterstitialAd;
	private Boolean agita,effettiaudio,leggiitaliano,legginapoletano;
	private TextView txt_numero,txt_titolo,txt_dialetto;
	private ShakeListener mShaker; 
	/**
	 * Initialised true and not reassigned in this class, so the number clip is queued on every
	 * draw that has audio.
	 */
	private Boolean annuncianumero = true;
	/**
	 * Draw queue: index 0 is the next number, and each draw shifts the remaining entries one slot
	 * to the left.
	 */
	private int[] numeriDaEstrarre = new int[90];
	private AlertDialog.Builder alertDialogBuilder;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		v = inflater.inflate(R.layout.tabellone, container, false);
		
		//creo richiesta ad
		requestInterstitial();
		
		id_t = (RelativeLayout) v.findViewById(R.id.id_t);
		id_t.setBackgroundColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).getbackground()));

		//Inizializzo variabire count richiesta pubblicita
		count_ad = 0;
		
		numero = (Button) v.findViewById(R.id.button_numero);

		webView = (WebView) v.findViewById(R.id.webView1);
		
		estrai = (Button) v.findViewById(R.id.button_estrai);
		reset = (Button) v.findViewById(R.id.button_reset);
		
		// These settings are read once here, so each draw uses the values in effect when the view
		// was created.
		effettiaudio = ((GlobalVariables) getActivity().getApplication()).getaudio();
		leggiitaliano = ((GlobalVariables) getActivity().getApplication()).geta_it();
		legginapoletano = ((GlobalVariables) getActivity().getApplication()).geta_na();
		
		agita = ((GlobalVariables) getActivity().getApplication()).getagita();
		
		//inizializzo array dei numeri da estrarre
        int[] novantanumeri = new int[90];
        // Fills the values 1 to 90 in order; shuffleNumeri then permutes them in place.
        for(int i = 0; i<90; i++){
        	novantanumeri[i] = i+1;
        }
        numeriDaEstrarre = shuffleNumeri(novantanumeri);
        
        
		//Enable JavaScript in the board
		webView.getSettings().setJavaScriptEnabled(true);
		
		vibe = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		//Html
		bodyHtml ="<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN'"+
		"'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>"+
		"<html xmlns='http://www.w3.org/1999/xhtml'><head>"+
		"<link href=\"tabellone.css\" rel='stylesheet' type='text/css'>"+
		"<body bgcolor='"+((GlobalVariables) getActivity().getApplication()).getbackground()+"'>"+
				
				"<table align='center'>"+

		"<!-- Cartella 1 -->"+
		"<td><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>1</td>"+
				"<td>2</td>"+
				"<td>3</td>"+
				"<td>4</td>"+
				"<td>5</td>"+
				"</tr>"+
				"<tr>"+
				"<td>11</td>"+
				"<td>12</td>"+
				"<td>13</td>"+
				"<td>14</td>"+
				"<td>15</td>"+
				"</tr>"+
				"<tr>"+
				"<td>21</td>"+
				"<td>22</td>"+
				"<td>23</td>"+
				"<td>24</td>"+
				"<td>25</td>"+
				"</tr>"+
				"</table></div></td>"+

				"<td><!-- Cartella 2 --><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>6</td>"+
				"<td>7</td>"+
				"<td>8</td>"+
				"<td>9</td>"+
				"<td>10</td>"+
				"</tr>"+
				"<tr>"+
				"<td>16</td>"+
				"<td>17</td>"+
				"<td>18</td>"+
				"<td>19</td>"+
				"<td>20</td>"+
				"</tr>"+
				"<tr>"+
				"<td>26</td>"+
				"<td>27</td>"+
				"<td>28</td>"+
				"<td>29</td>"+
				"<td>30</td>"+
				"</tr>"+
				"</table>"+
				"</div>"+

				"<!-- Cartella 3 -->"+
				"<tr><td><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>31</td>"+
				"<td>32</td>"+
				"<td>33</td>"+
				"<td>34</td>"+
				"<td>35</td>"+
				"</tr>"+
				"<tr>"+
				"<td>41</td>"+
				"<td>42</td>"+
				"<td>43</td>"+
				"<td>44</td>"+
				"<td>45</td>"+
				"</tr>"+
				"<tr>"+
				"<td>51</td>"+
				"<td>52</td>"+
				"<td>53</td>"+
				"<td>54</td>"+
				"<td>55</td>"+
				"</tr>"+
				"</table></div></td>"+

				"<!-- Cartella 4 -->"+
				"<td><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>36</td>"+
				"<td>37</td>"+
				"<td>38</td>"+
				"<td>39</td>"+
				"<td>40</td>"+
				"</tr>"+
				"<tr>"+
				"<td>46</td>"+
				"<td>47</td>"+
				"<td>48</td>"+
				"<td>49</td>"+
				"<td>50</td>"+
				"</tr>"+
				"<tr>"+
				"<td>56</td>"+
				"<td>57</td>"+
				"<td>58</td>"+
				"<td>59</td>"+
				"<td>60</td>"+
				"</tr>"+
				"</table></div></td></tr>"+

				"<!-- Cartella 5 -->"+
				"<tr align='center'><td><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>61</td>"+
				"<td>62</td>"+
				"<td>63</td>"+
				"<td>64</td>"+
				"<td>65</td>"+
				"</tr>"+
				"<tr>"+
				"<td>71</td>"+
				"<td>72</td>"+
				"<td>73</td>"+
				"<td>74</td>"+
				"<td>75</td>"+
				"</tr>"+
				"<tr>"+
				"<td>81</td>"+
				"<td>82</td>"+
				"<td>83</td>"+
				"<td>84</td>"+
				"<td>85</td>"+
				"</tr>"+
				"</table></div></td>"+

				"<!-- Cartella 6 -->"+
				"<td><div class='Cartelle'>"+
				"<table>"+
				"<tr>"+
				"<td>66</td>"+
				"<td>67</td>"+
				"<td>68</td>"+
				"<td>69</td>"+
				"<td>70</td>"+
				"</tr>"+
				"<tr>"+
				"<td>76</td>"+
				"<td>77</td>"+
				"<td>78</td>"+
				"<td>79</td>"+
				"<td>80</td>"+
				"</tr>"+
				"<tr>"+
				"<td>86</td>"+
				"<td>87</td>"+
				"<td>88</td>"+
				"<td>89</td>"+
				"<td>90</td>"+
				"</tr>"+
				"</table></div></td></tr></td></div></table></head></body></html>";
		
		//mi salvo l'html iniziale
		bodyHtml2 = bodyHtml;
		
		// The asset base URL lets the relative tabellone.css link in the page resolve against the
		// app's assets folder.
		webView.loadDataWithBaseURL( "file:///android_asset/",bodyHtml, "text/html", "UTF-8", null );	
	
		//Estrai
		numero.setVisibility(View.GONE);
		
		 	estrai.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{	
					// Vibrates for 150 ms to confirm the press before drawing.
					vibe.vibrate(150);
					estrai_numeri();
				}
			});	
		 	
		 	reset.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{	
					
					// Builds a new shuffled queue and reloads the unmarked board, which discards
					// every mark from the current game.
					int[] novantanumeri = new int[90];
					for(int i = 0; i<90; i++){
			        	novantanumeri[i] = i+1;
			        }
					
					numeriDaEstrarre = shuffleNumeri(novantanumeri);
					
					webView.clearCache(true);
					webView.clearHistory();
					webView.clearView();

					bodyHtml = bodyHtml2;
					webView.loadDataWithBaseURL( "file:///android_asset/",bodyHtml, "text/html", "UTF-8", null );	

					
				}
			});	
			
			// The listener is always registered, but agita is checked on each shake, so shakes
			// draw only when that option was on at view creation.
			mShaker = new ShakeListener(getActivity());
			mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
			    public void onShake(){
			    	if (agita) {
				    	vibe.vibrate(150);
		    			estrai_numeri();
			    	}
			    }
			});
			return v;
	}
	
	
	
	@Override
	public void onDestroyView() {
		// Stops listening to the accelerometer once the board is left.
		mShaker.pause();
		super.onDestroyView();
	}

	/**
	 * Swaps each slot with a random one at or before it, in place, so every draw order is equally
	 * likely, and returns the same array it was given.
	 */
	private int[] shuffleNumeri(int[] numeriDaEstrarre) {
		Random rgen = new Random(); // Random number generator			
		for (int i=0; i<numeriDaEstrarre.length; i++) {
		    // nextInt(i + 1) returns 0 to i inclusive, so at i = 0 the first slot swaps with
		    // itself.
		    int randomPosition = rgen.nextInt(i + 1);
		    int temp = numeriDaEstrarre[i];
		    numeriDaEstrarre[i] = numeriDaEstrarre[randomPosition];
		    numeriDaEstrarre[randomPosition] = temp;
		}	
		return numeriDaEstrarre;
	}
	private void estrai_numeri(){
		
		// The count grows with every draw; without the unlock flag, draws 10, 20, up to 90 try to
		// show an interstitial.
		count_ad= count_ad +1;
		if (!((GlobalVariables) getActivity().getApplication()).getunlock()) {
			if (count_ad == 10 || count_ad == 20 || count_ad == 30 || count_ad == 40 || count_ad == 50 || count_ad == 60 || count_ad == 70 || count_ad == 80 || count_ad == 90) {
				loadInterstitial();
			}
		}
		
		// The head is read before the shift below, which is why it must be taken first.
		int estratto = numeriDaEstrarre[0];
		
		// Because the shift copies the last slot into the one before it and leaves the last slot
		// in place, after 89 draws every slot holds the final number. The 90th draw therefore
		// finds slots 0 and 1 equal and opens the end-of-game dialog, while still announcing and
		// marking that final number.
		if (numeriDaEstrarre[0]==numeriDaEstrarre[1]) {
			restart();
		}

		for(int z=0;z<numeriDaEstrarre.length-1;z++) numeriDaEstrarre[z] = numeriDaEstrarre[z+1];
		
		if(effettiaudio){
			MainActivity.stopMid();
			// Slot 0 always holds the "panariello" clip; the slots for disabled Italian or
			// Neapolitan titles are left at 0.
			int queue[] = new int[4];
			queue[0] = getResources().getIdentifier("panariello", "raw", getActivity().getPackageName());
			if(annuncianumero){
				queue[1] = getResources().getIdentifier("numero" + estratto, "raw", getActivity().getPackageName());
				if(leggiitaliano){
					queue[2] =getResources().getIdentifier("italiano" + estratto, "raw", getActivity().getPackageName());
				}
				if(legginapoletano){
					queue[3] = getResources().getIdentifier("napoletano" + estratto, "raw", getActivity().getPackageName());
				}
			}
			playAudio = new PlayMedia(getActivity(), queue);
			playAudio.execute();
		}
		
		numero.setVisibility(View.VISIBLE);
		numero.setText(""+estratto);
		
			
		// Mark the drawn number's cell with class "bg"
		this.bodyHtml = this.bodyHtml.replaceAll("<td>" +estratto + "<", "<td class='bg'>" +estratto + "<");
		
		// The pattern ends with "<", so drawing 1 matches "<td>1</td>" but not "<td>12</td>"; the
		// page is then reloaded from the updated string.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearView();
		webView.loadDataWithBaseURL( "file:///android_asset/",bodyHtml, "text/html", "UTF-8", null );	
			
		// Passes the 1-based drawn number, unlike the 0-based index used by the list fragment's
		// dialog.
		showDialog(estratto);
		
	}
	/**
	 * estratto is the number itself, from 1 to 90, so the title arrays are read at estratto - 1,
	 * e.g. 90 reads index 89.
	 */
	private void showDialog(final int estratto) {
		titles = getResources().getStringArray(R.array.titoli);
		titlesDialetto = getResources().getStringArray(R.array.titoliDialetto);
		
		dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.dialog_estratto);
		dialog.setTitle(estratto + ". " + titles[estratto - 1] );
		image = (ImageView) dialog.findViewById(R.id.imageView5);
		txt_numero = (TextView) dialog.findViewById(R.id.textNumero);
		txt_titolo = (TextView) dialog.findViewById(R.id.textTitolo);
		txt_dialetto = (TextView) dialog.findViewById(R.id.textDialetto);
		l = (Button) dialog.findViewById(R.id.button_l);
		r = (Button) dialog.findViewById(R.id.button_r);
		
		// Both arrows are hidden, so this dialog shows only the drawn number and offers no
		// browsing.
		l.setVisibility(View.GONE);
		r.setVisibility(View.GONE);
		
		image.setImageResource(getResources().getIdentifier("smorfia" + estratto + "_thumb", "drawable", getActivity().getPackageName()));
		txt_numero.setText("" + estratto);
		txt_titolo.setText(titles[estratto - 1]);
		txt_dialetto.setText(titlesDialetto[estratto - 1]);
		
		dialog.show();
		
		
	}
	/**
	 * The dialog cannot be cancelled and has only OK, so the game continues only after the player
	 * confirms. OK zeroes the ad counter, reshuffles a new queue and restores the unmarked board,
	 * as the reset button does.
	 */
	private void restart() {
		alertDialogBuilder = new AlertDialog.Builder(getActivity());

		// Set title
		alertDialogBuilder.setTitle(getActivity().getString(R.string.partita_end));

		// Set dialog message
		alertDialogBuilder
				.setCancelable(false)
				.setMessage(getActivity().getString(R.string.partita_new))
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								int[] novantanumeri = new int[90];
								for(int i = 0; i<90; i++){
						        	novantanumeri[i] = i+1;
						        }
								count_ad = 0;
								numeriDaEstrarre = shuffleNumeri(novantanumeri);
								
								webView.clearCache(true);
								webView.clearHistory();
								webView.clearView();

								bodyHtml = bodyHtml2;
								webView.loadDataWithBaseURL( "file:///android_asset/",bodyHtml, "text/html", "UTF-8", null );	

							}
						});

		alertDialogBuilder.show();
	}
	/**
	 * If no ad has finished loading, the draw goes ahead without showing one, and the next attempt
	 * comes on the next tenth draw.
	 */
	private void loadInterstitial() {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}	
	  }
	/**
	 * Called once from onCreateView; the close listener requests the next ad, so there is a chance
	 * that one is ready by the next tenth draw.
	 */
	private void requestInterstitial() {
		// Create the interstitial.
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
	
	/**
	 * Builds a plain request with no extra targeting and starts loading it into the single shared
	 * interstitial.
	 */
	private void requestNewInterstitial() {
		    
			AdRequest adRequest = new AdRequest.Builder()
		    .build();
	  
		  mInterstitialAd.loadAd(adRequest);
		 
	}

}

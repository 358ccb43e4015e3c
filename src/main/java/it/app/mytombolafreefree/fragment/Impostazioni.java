/*
 * Settings screen that reads the app's options from the shared GlobalVariables application object,
 * shows them, and writes changes back. onCreateView inflates the layout, binds widgets in
 * initView, fills them in setView, then wires the listeners. Every audio, shake and colour control
 * checks the unlock flag first and shows an alert instead when it is false. The buy button starts
 * an in-app purchase through IabHelper, and the purchase, inventory and consume callbacks chain
 * together to set that flag. Changing the background or unlocking finishes and restarts the host
 * activity so every screen is rebuilt with the new state.
 */
package it.app.mytombolafreefree.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.SplashActivity;
import it.app.mytombolafreefree.util.IabHelper;
import it.app.mytombolafreefree.util.IabResult;
import it.app.mytombolafreefree.util.Inventory;
import it.app.mytombolafreefree.util.Purchase;
import it.app.mytombolafreefree.utils.ColorPickerDialog;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class Impostazioni extends Fragment {
	
    private RelativeLayout id_i;
	private Button tabellone, cartelle, smorfia, color_cartelle, color_celle, background, go_intro, acquista, app_status;
	private TextView bck, cartelle_bck_c, cartelle_bck_celle, audio, audio_ita, audio_na, agita, lingua, vers, intro;
	private View v;
	private Intent intent;
	private Spinner lang;
    private Paint mPaint;
    private CheckBox c_audio, c_audio_it, c_audio_na, c_agita;
    private AlertDialog.Builder alertDialogBuilder;
    
    private static final String TAG = "it.app.mytombolafreefree";
    
    /**
     * Created in onCreateView, disposed and set to null in onDestroy.
     */
    IabHelper mHelper;
    /**
     * The three billing callbacks are read through these fields when each callback fires, so all
     * of them must be assigned before the buy button is first used; onCreateView does this before
     * returning.
     */
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
    private IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener;
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
    
	String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";
	/**
	 * Product bought by acquistaInStore and matched again in the purchase and inventory callbacks.
	 */
	final static String ITEM_SKU = "it.admob.mytombolafreefree";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Kept in a field because initView finds every widget inside it, and initView must run
		// before setView, which reads those fields.
		v = inflater.inflate(R.layout.impostazioni, container, false);
		
		// Init view
		initView();
		
		// Set view
		setView();

        mPaint = new Paint();

        // Android toggles the box before onClick runs, so the locked branch unchecks it to undo
        // that toggle; the unlocked branch copies the new checked state into the audio flag.
        c_audio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					
					alertUnlock();
					c_audio.setChecked(false);
					
				} else {
					
					if(c_audio.isChecked()) {
					
						((GlobalVariables)getActivity().getApplication()).setaudio(true);
				
					} else {
					
						((GlobalVariables)getActivity().getApplication()).setaudio(false);
					
					}
				
				}
	       
			}
		});
        
        // Same gate and copy as the audio box, stored through seta_it.
        c_audio_it.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					
					alertUnlock();
					c_audio_it.setChecked(false);
					
				} else {
					
					if(c_audio_it.isChecked()) {
					
						((GlobalVariables)getActivity().getApplication()).seta_it(true);
				
					} else {
					
						((GlobalVariables)getActivity().getApplication()).seta_it(false);
					
					}
					
				}
	       
			}
		});
        
        // Same gate and copy, stored through seta_na.
        c_audio_na.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					
					alertUnlock();
					c_audio_na.setChecked(false);
					
				} else {
	        
					if(c_audio_na.isChecked()) {
					
						((GlobalVariables)getActivity().getApplication()).seta_na(true);
				
					} else {
					
						((GlobalVariables)getActivity().getApplication()).seta_na(false);
					
					}
					
				}
	       
			} 
	    });
        
        // Same gate and copy, stored through setagita.
        c_agita.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					alertUnlock();
					c_agita.setChecked(false);
					
				} else {
	        
					if(c_agita.isChecked()) {
					
						((GlobalVariables)getActivity().getApplication()).setagita(true);
				
					} else {
					
						((GlobalVariables)getActivity().getApplication()).setagita(false);
					
					}
					
				}
	       
			}
		});
        
        color_cartelle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					alertUnlock();
					
				} else {
				
					// The picker opens with 0xff4488cc preselected rather than the currently
					// stored colour.
					ColorPickerDialog cpd = new ColorPickerDialog(getActivity(), 0xff4488cc, new ColorPickerDialog.OnColorSelectedListener() {
	                
						@Override
	                	public void colorSelected(Integer color) {
	                		
	                		((GlobalVariables)getActivity().getApplication()).setbckCartelle(String.format("#%06X", (0xFFFFFF & color)));
	                		// The stored string drops alpha: a picked 0xff4488cc is masked to
	                		// 0x4488CC and formatted as "#4488CC", which setView later parses back
	                		// as an opaque colour.
	                		color_cartelle.setBackgroundColor(color);
	                		
	                	}
					
					});
		
					cpd.setTitle(getActivity().getString(R.string.colori));
					cpd.show();
				
				}
	       
			}
		});
        
        // Same flow as the ticket colour button, but stored through setcolorCelle.
        color_celle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					alertUnlock();
					
				} else {

					ColorPickerDialog cpd = new ColorPickerDialog(getActivity(), 0xff4488cc, new ColorPickerDialog.OnColorSelectedListener() {
	                
						@Override
	                	public void colorSelected(Integer color) {
	                		
	                		((GlobalVariables)getActivity().getApplication()).setcolorCelle(String.format("#%06X", (0xFFFFFF & color)));
	                		color_celle.setBackgroundColor(color);
	                		
	                	}
					
					});
		
					cpd.setTitle(getActivity().getString(R.string.colori));
					cpd.show();
				
				}
				
			}
		});
        
        // Same flow again, stored through setbackground, followed by a restart.
        background.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
					alertUnlock();
					
				} else {
				
					ColorPickerDialog cpd = new ColorPickerDialog(getActivity(), 0xff4488cc, new ColorPickerDialog.OnColorSelectedListener() {
	                
						@Override
	                	public void colorSelected(Integer color) {
	                		
	                		((GlobalVariables)getActivity().getApplication()).setbackground(String.format("#%06X", (0xFFFFFF & color)));
	                		// The restart matters because screens read the background only when
	                		// they build their views (setView here, and the home menu fragment
	                		// too), so the new colour would not appear otherwise.
	                		background.setBackgroundColor(color);
	                		
	                		// force to restart the app
	                		restart();
	                		
	                	}
					
					});
		
					cpd.setTitle(getActivity().getString(R.string.colori));
					cpd.show();
				
				}
				
			}
		});
        
        go_intro.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// commit writes synchronously, so the flag is saved before goIntro finishes this
				// activity.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
				prefs.edit().putBoolean("lang_bool", true).commit();
				
				goIntro();
				
			}
		});
        
        // Not gated on the unlock flag, so the purchase can be started in either state.
        acquista.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				acquistaInStore();
				
			}
		});

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(getActivity(), base64EncodedPublicKey);

        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
        	// The result is only logged, and nothing else in this fragment reads it.
        	public void onIabSetupFinished(IabResult result) {
        		
	        	if (!result.isSuccess()) {
	        		Log.d(TAG, "In-app Billing setup failed: " + result);
	        	} else {
	        		Log.d(TAG, "In-app Billing is set up OK");	        		
	        	}
	        	
        	}
        });
        
        
	 // Callback for when a purchase is finished
        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        	
        	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        		
	        	if (result.isFailure()) {        	
	        		
	        		// A response of 7, which the comment below labels as already owned, unlocks at
	        		// once without consuming; any other failure returns with no message.
	        		int mResult = result.getResponse();
	        		
	        		// item already owned
	        		if(mResult==7) {
	        			
	        			unLock();
	        		
	        		}
	        		return;
	        	} else {
	        		
	        		// Only a successful purchase of ITEM_SKU leads on to the inventory query and
	        		// consume step; other products are ignored.
	        		if (purchase.getSku().equals(ITEM_SKU)) {
	        			consumeItem();
	        		}
	        		
	        	}
	        	
        	}
        	
        };
        
     // Listener that's called when we finish querying the items and subscriptions we own
        mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        	
        	// On success the owned ITEM_SKU purchase is consumed, which passes control to
        	// mConsumeFinishedListener; a failed query does nothing.
        	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        		
        		if (!result.isFailure()) {
        			mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
        		}
        	
        	}
        	
        };
        
        mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        	
        	public void onConsumeFinished(Purchase purchase, IabResult result) {
        		
        		// Success sets the unlock flag and toasts; a failed consume clears the flag, even
        		// though unLock may already have set it.
        		if (result.isSuccess()) {
        			((GlobalVariables)getActivity().getApplication()).setunlock(true);
        			
            		Toast.makeText(getActivity().getBaseContext(), getString(R.string.unlocked), Toast.LENGTH_SHORT).show();
            		
        		} else {
        			// handle error
        			
        			((GlobalVariables)getActivity().getApplication()).setunlock(false);
        		
        		}
        		
        	}
        	
        };
		
		return v;
	}
	
	/**
	 * Binds every widget field from v by id; each one used later must exist in the impostazioni
	 * layout.
	 */
	private void initView() {
		
		id_i = (RelativeLayout)v.findViewById(R.id.id_impostazioni);
		tabellone = (Button)v.findViewById(R.id.button4);
        cartelle = (Button)v.findViewById(R.id.button5);
        smorfia = (Button)v.findViewById(R.id.button6);
        color_cartelle = (Button)v.findViewById(R.id.button7);
        color_celle = (Button)v.findViewById(R.id.button8);
        background = (Button)v.findViewById(R.id.button9);
        go_intro = (Button)v.findViewById(R.id.button11);
        acquista = (Button)v.findViewById(R.id.button13);
        app_status = (Button)v.findViewById(R.id.button14);
        bck = (TextView)v.findViewById(R.id.textView15);
        cartelle_bck_c  = (TextView)v.findViewById(R.id.textView7);
        cartelle_bck_celle  = (TextView)v.findViewById(R.id.textView8);
        audio = (TextView)v.findViewById(R.id.textView9);
        audio_ita = (TextView)v.findViewById(R.id.textView10);
        audio_na = (TextView)v.findViewById(R.id.textView11);
        agita = (TextView)v.findViewById(R.id.textView12);
        vers = (TextView)v.findViewById(R.id.textView14);
        intro = (TextView)v.findViewById(R.id.textView18);
        c_audio = (CheckBox)v.findViewById(R.id.checkBox);
        c_audio_it = (CheckBox)v.findViewById(R.id.checkBox2);
        c_audio_na = (CheckBox)v.findViewById(R.id.checkBox3);
        c_agita = (CheckBox)v.findViewById(R.id.checkBox4);
		
	}
	
	/**
	 * Stored colours are #RRGGBB strings like those the pickers write; Color.parseColor throws
	 * IllegalArgumentException on a string it cannot parse.
	 */
	private void setView() {
		
        // Set back ground, text and bullets
        id_i.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbackground()));
        acquista.setText(getString(R.string.acquista));
        tabellone.setText(getActivity().getString(R.string.tab_string));
        cartelle.setText(getActivity().getString(R.string.cart_string));
        smorfia.setText(getActivity().getString(R.string.generali_string));
        bck.setText(getActivity().getString(R.string.txt_background));
        audio.setText(getActivity().getString(R.string.audio));
        audio_ita.setText(getActivity().getString(R.string.audio_it));
        audio_na.setText(getActivity().getString(R.string.audio_na));
        agita.setText(getActivity().getString(R.string.agita));
        intro.setText(getActivity().getString(R.string.lingua));
        // setChecked does not fire the OnClickListener, so loading the stored flags here never
        // triggers the unlock alert.
        c_audio.setChecked(((GlobalVariables)getActivity().getApplication()).getaudio());
        c_audio_it.setChecked(((GlobalVariables)getActivity().getApplication()).geta_it());
        c_audio_na.setChecked(((GlobalVariables)getActivity().getApplication()).geta_na());
        c_agita.setChecked(((GlobalVariables)getActivity().getApplication()).getagita());
        
        // The status button is green when unlocked and red otherwise; it is repainted only when
        // the view is rebuilt, for example after restart.
        if (((GlobalVariables)getActivity().getApplication()).getunlock()) {
   			
        	app_status.setBackgroundColor(Color.parseColor("#008800"));

   		} else {
   			
   			app_status.setBackgroundColor(Color.parseColor("#FF0000"));
   			
   		}
        
        // Set color cell, back ground and color from GlobalVariables
        color_cartelle.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbckCartelle()));
        color_celle.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getcolorCelle()));
        background.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbackground()));
        
        // Set color cell and back ground text and color bullets
        cartelle_bck_c.setText(getActivity().getString(R.string.txt_color_bck));
        cartelle_bck_celle.setText(getActivity().getString(R.string.txt_color_celle));
        
        vers.setText(getActivity().getString(R.string.vers));
		
	}
	
	/**
	 * A new builder is made on each call. The dialog cannot be cancelled, so only OK closes it;
	 * its handler is empty because the dialog dismisses itself on a button press.
	 */
	private void alertUnlock() {
		
		alertDialogBuilder = new AlertDialog.Builder(getActivity());
	    
		// set dialog message
		alertDialogBuilder.setCancelable(false);
			
		alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
			@Override
			public void onClick(DialogInterface dialog, int id) {}
			
		});
			
		alertDialogBuilder.setMessage(getActivity().getString(R.string.unlock));
		
		// show it
		alertDialogBuilder.show();
		
	}
	
	private void acquistaInStore() {

		String payload = "mypurchasetoken";
	
		// The result returns through onActivityResult, which hands it to mHelper, and mHelper then
		// calls mPurchaseFinishedListener; 10001 is the request code passed along with it.
		mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU, 10001,   
				 mPurchaseFinishedListener, payload);
		
	}
	
	public void consumeItem() {
		
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
		// unLock runs right after the query is started, without waiting for the inventory or
		// consume callbacks.
		unLock();
		
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
       // Pass on activity results to helper to process
       if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
           super.onActivityResult(requestCode, resultCode, data);
       }
       
    }
    
    // We're being destroyed
    @Override
    public void onDestroy() {
    	
        super.onDestroy();
        // The null check and the reset let a second onDestroy pass without touching a disposed
        // helper.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }
    
    /**
     * Sets the flag, toasts, then restarts. Once rebuilt, the status button turns green and the
     * home menu stops showing interstitials, since it checks the same flag.
     */
    public void unLock() {
    	
    	((GlobalVariables)getActivity().getApplication()).setunlock(true);
		
		Toast.makeText(getActivity().getBaseContext(), getString(R.string.unlocked), Toast.LENGTH_SHORT).show();
		
		restart();
		
    }
	
	/**
	 * Reuses the intent that launched the current activity; finish followed by startActivity
	 * creates a fresh instance that rebuilds all of its fragments.
	 */
	public void restart() {
		
		Intent intent = getActivity().getIntent();
        getActivity().finish();
        startActivity(intent);
        
	}

    /**
     * Opens SplashActivity and finishes the current activity, so Back does not return to this
     * screen.
     */
    public void goIntro() {
		
		intent = new Intent();
		intent.setClass(getActivity(), SplashActivity.class);
		startActivity(intent);
		
		getActivity().finish();
		
	}
	

}

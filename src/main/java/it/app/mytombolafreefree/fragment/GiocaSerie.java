package it.app.mytombolafreefree.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

/**
 * Fragment for playing a series of bingo cards. It sets up the view, parses the
 * card data passed in as arguments, and wires up the cancel and play buttons.
 */
public class GiocaSerie extends Fragment {

	private View v;
	private WebView webView;
	
	private String cartelleHtml;
	private RelativeLayout id_gs;
	private Button gioca;
	private Bundle args;	
	private int cartella1riga1,cartella1riga2,cartella1riga3= 0;
	private int cartella2riga1,cartella2riga2,cartella2riga3= 0;
	private int cartella3riga1,cartella3riga2,cartella3riga3= 0;
	private int cartella4riga1,cartella4riga2,cartella4riga3= 0;
	private int cartella5riga1,cartella5riga2,cartella5riga3= 0;
	private int cartella6riga1,cartella6riga2,cartella6riga3= 0;
	private int n_serie=0;
	private RelativeLayout c1,c2,c3,c4,c5,c6;
	private Button cancella1,cancella2,cancella3,cancella4,cancella5,cancella6;
	private TextView txt_cartella1,txt_cartella2,txt_cartella3,txt_cartella4,txt_cartella5,txt_cartella6 = null;
	/**
	 * The s1–s6, r1–r3, c1–c9 pattern gives 6 × 3 × 9 = 162 cell views.
	 */
	private TextView s1r1c1,s1r1c2,s1r1c3,s1r1c4,s1r1c5,s1r1c6,s1r1c7,s1r1c8,s1r1c9,s1r2c1,s1r2c2,s1r2c3,s1r2c4,s1r2c5 = null;
	private TextView s1r2c6,s1r2c7,s1r2c8,s1r2c9,s1r3c1,s1r3c2,s1r3c3,s1r3c4,s1r3c5,s1r3c6,s1r3c7,s1r3c8,s1r3c9,s2r1c1,s2r1c2,s2r1c3,s2r1c4 = null;
	private TextView s2r1c5,s2r1c6,s2r1c7,s2r1c8,s2r1c9,s2r2c1,s2r2c2,s2r2c3,s2r2c4,s2r2c5,s2r2c6,s2r2c7,s2r2c8,s2r2c9,s2r3c1,s2r3c2 = null;
	private TextView s2r3c3,s2r3c4,s2r3c5,s2r3c6,s2r3c7,s2r3c8,s2r3c9,s3r1c1,s3r1c2,s3r1c3,s3r1c4,s3r1c5,s3r1c6,s3r1c7,s3r1c8,s3r1c9 = null;
	private TextView s3r2c1,s3r2c2,s3r2c3,s3r2c4,s3r2c5,s3r2c6,s3r2c7,s3r2c8,s3r2c9,s3r3c1,s3r3c2,s3r3c3,s3r3c4,s3r3c5,s3r3c6 = null;
	private TextView s3r3c7,s3r3c8,s3r3c9,s4r1c1,s4r1c2,s4r1c3,s4r1c4,s4r1c5,s4r1c6,s4r1c7,s4r1c8,s4r1c9,s4r2c1 = null;
	private TextView s4r2c2,s4r2c3,s4r2c4,s4r2c5,s4r2c6,s4r2c7,s4r2c8,s4r2c9,s4r3c1,s4r3c2,s4r3c3,s4r3c4,s4r3c5,s4r3c6,s4r3c7,s4r3c8,s4r3c9 = null;
	private TextView s5r1c1,s5r1c2,s5r1c3,s5r1c4,s5r1c5,s5r1c6,s5r1c7,s5r1c8,s5r1c9,s5r2c1,s5r2c2,s5r2c3,s5r2c4,s5r2c5 = null;
	private TextView s5r2c6,s5r2c7,s5r2c8,s5r2c9,s5r3c1,s5r3c2,s5r3c3,s5r3c4,s5r3c5,s5r3c6,s5r3c7,s5r3c8,s5r3c9,s6r1c1,s6r1c2,s6r1c3,s6r1c4 = null;
	private TextView s6r1c5,s6r1c6,s6r1c7,s6r1c8,s6r1c9,s6r2c1,s6r2c2,s6r2c3,s6r2c4,s6r2c5,s6r2c6,s6r2c7,s6r2c8,s6r2c9,s6r3c1,s6r3c2 = null;
	private TextView s6r3c3,s6r3c4,s6r3c5,s6r3c6,s6r3c7,s6r3c8,s6r3c9= null;  
	private GradientDrawable back_c1,back_c2,back_c3,back_c4,back_c5,back_c6;
	private String color_bck_on;
	private String[] numeri ;
	private boolean ambo=false;
	private boolean terno=false;
	private boolean quaterna=false;
	private boolean cinquina=false;

	private boolean tombola=false;
	private int tombola1=0;
	private int tombola2=0;
	private int tombola3=0;
	private int tombola4=0;
	private int tombola5=0;
	private int tombola6=0;	
	private AlertDialog.Builder alertDialogBuilder;
	private InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v= inflater.inflate(R.layout.giocacartelle, container, false);
		requestInterstitial();
		id_gs=(RelativeLayout)v.findViewById(R.id.id_gs);
		// Color.parseColor throws IllegalArgumentException if the stored background string cannot
		// be parsed.
		id_gs.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbackground()));
		initView(v);
		args = getArguments();
		cartelleHtml = args.getString("cartella");
		n_serie = args.getInt("position");
		color_bck_on= ((GlobalVariables)getActivity().getApplication()).getcolorCelle();
		cartelleHtml = cartelleHtml.replaceAll("<td></td>","<td>0</td>");
		// Splitting on the opening cell tag leaves the markup before the first cell in index 0, so
		// parsing starts at index 1.
		numeri = cartelleHtml.split("\\<td>");
		for(int k=1;k<numeri.length;k++){
			// Closing cell tags and row breaks are removed so each entry keeps only the cell's
			// content.
			numeri[k]=numeri[k].replaceAll("</td>","");numeri[k]=numeri[k].replaceAll("</tr><tr>","");
			// These remove the markup joining consecutive cards, which sits after the last cell of
			// one card and before the first cell of the next.
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 2</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 3</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 4</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 5</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 6</h1><table align='center'><!-- Cartella -->","");

			// A token holding only the opening of a card block is not a cell. Later entries are
			// shifted one slot left and cleaned the same way so cell positions stay in sequence.
			if(numeri[k].trim().equals("<div class='Cartelle'><table><tr>")){
				// The bound stops one short of the end so numeri[j+1] stays in range.
				for(int j=k;j<numeri.length -1;j++){
					numeri[j]=numeri[j+1].replaceAll("</td>","");numeri[j]=numeri[j].replaceAll("</tr></table></div></table></head></body></html>","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 1</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 2</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 3</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 4</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 5</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 6</h1><table align='center'><!-- Cartella -->","");

				}
			}
			// A null entry marks an empty cell.
			if(numeri[k].trim().equals("0")){
				numeri[k]=null;
			}	
		}
		
		// Runs after parsing so numeri is complete when it is called.
		setView();

		cancella1.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				// GONE also removes the card from layout, so the remaining cards close up.
				c1.setVisibility(View.GONE);
			}
		});

		cancella2.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				c2.setVisibility(View.GONE);
			}
		});

		cancella3.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
			 c3.setVisibility(View.GONE);
			}
		});

		cancella4.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				c4.setVisibility(View.GONE);
			}
		});

		cancella5.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				c5.setVisibility(View.GONE);
			}
		});

		cancella6.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				c6.setVisibility(View.GONE);
			}
		});

		gioca.setText(getActivity().getString(R.string.gioca));
		gioca.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
			 // Once play starts, the cancel buttons and this button are hidden, so cards can no
			 // longer be removed.
			 cancella1.setVisibility(View.GONE);
			 cancella2.setVisibility(View.GONE);
			 cancella3.setVisibility(View.GONE);
			 cancella4.setVisibility(View.GONE);
			 cancella5.setVisibility(View.GONE);
			 cancella6.setVisibility(View.GONE);
			 gioca.setVisibility(View.GONE);
			}
		});

		onClick();
		
		return v;
	}

}

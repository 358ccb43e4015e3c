/*
 * Shows one series of six tombola cards, parsed from an HTML string passed in the fragment
 * arguments, and lets the player mark numbers by tapping them. onCreateView flattens the HTML into
 * the numeri array, where slot 27*(card-1)+9*(row-1)+column holds one cell's text, or null for an
 * empty cell. setView, setBackgroundCells and onClick all read that same slot layout. Each tap
 * goes through segna, which raises per-row and per-card counters, and then through alertPunteggio,
 * which announces ambo through tombola at most once per fragment instance and, unless the app is
 * unlocked, shows a preloaded full-screen ad first. Cards can be hidden with their cancel buttons
 * until the play button hides those buttons.
 */
package it.app.mytombolafreefree.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

/**
 * Fragment for playing a series of bingo cards. It sets up the view, parses the
 * card data passed in as arguments, and wires up the cancel and play buttons.
 */
public class GiocaSerie extends Fragment {

	/**
	 * Root of the inflated layout. cella searches inside it, so it must be assigned before setView
	 * or onClick run.
	 */
	private View v;
	private WebView webView;
	
	/**
	 * Raw HTML of the whole series as received under the "cartella" argument; onCreateView
	 * rewrites it once before splitting it into numeri.
	 */
	private String cartelleHtml;
	private RelativeLayout id_gs;
	private Button gioca;
	private Bundle args;	
	/**
	 * Marked-number counts for each row of card 1, raised by segna; the next five declarations
	 * follow the same pattern for cards 2 to 6. Only the last name in each declaration has an
	 * initializer, but int fields start at 0 anyway, so every counter begins at zero.
	 */
	private int cartella1riga1,cartella1riga2,cartella1riga3= 0;
	private int cartella2riga1,cartella2riga2,cartella2riga3= 0;
	private int cartella3riga1,cartella3riga2,cartella3riga3= 0;
	private int cartella4riga1,cartella4riga2,cartella4riga3= 0;
	private int cartella5riga1,cartella5riga2,cartella5riga3= 0;
	private int cartella6riga1,cartella6riga2,cartella6riga3= 0;
	/**
	 * Series number read from the "position" argument and printed in each of the six card titles.
	 */
	private int n_serie=0;
	/**
	 * Containers of the six cards, in order; each cancel button hides one of them.
	 */
	private RelativeLayout c1,c2,c3,c4,c5,c6;
	private Button cancella1,cancella2,cancella3,cancella4,cancella5,cancella6;
	/**
	 * Title views for the six cards, filled by setView.
	 */
	private TextView txt_cartella1,txt_cartella2,txt_cartella3,txt_cartella4,txt_cartella5,txt_cartella6 = null;
	/**
	 * One view per cell, named s<card>r<row>c<col>; initView binds them and setView fills them
	 * from numeri. The same views are also reached by name through cella.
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
	/**
	 * Shape backgrounds of the six cards. setView takes them from the containers and recolours
	 * their stroke and fill.
	 */
	private GradientDrawable back_c1,back_c2,back_c3,back_c4,back_c5,back_c6;
	/**
	 * Colour string for marked cells, read from GlobalVariables. It is parsed on every tap, so it
	 * must be a form that Color.parseColor accepts, or that call throws.
	 */
	private String color_bck_on;
	/**
	 * Cell texts split out of cartelleHtml. Index 0 holds what came before the first cell tag and
	 * is never shown. Indices 1 to 162 map to the cells, and null marks an empty cell.
	 */
	private String[] numeri ;
	/**
	 * Prize flags shared by all six cards. Once a prize is announced its flag stays true, so
	 * alertPunteggio never announces that prize again, whichever card reaches it.
	 */
	private boolean ambo=false;
	private boolean terno=false;
	private boolean quaterna=false;
	private boolean cinquina=false;

	private boolean tombola=false;
	/**
	 * Total marked numbers per card. segna raises them, and a total of fifteen makes onClick
	 * announce tombola.
	 */
	private int tombola1=0;
	private int tombola2=0;
	private int tombola3=0;
	private int tombola4=0;
	private int tombola5=0;
	private int tombola6=0;	
	/**
	 * Replaced by a new builder on every alertPunteggio call, so a dialog never carries over an
	 * earlier message.
	 */
	private AlertDialog.Builder alertDialogBuilder;
	/**
	 * Interstitial ad created in requestInterstitial and reloaded after each close, so
	 * loadInterstitial can show it when a prize is announced.
	 */
	private InterstitialAd mInterstitialAd;

	/**
	 * Builds the screen in a fixed order: ad setup, background, view binding, parsing of the
	 * arguments, filling the cells, then listeners. setView and onClick need both the bound views
	 * and a parsed numeri, so they come last. It expects the arguments to carry the "cartella"
	 * string and the "position" int.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v= inflater.inflate(R.layout.giocacartelle, container, false);
		// Starts the first ad load right away, so an ad may already be loaded by the time the
		// first prize is announced.
		requestInterstitial();
		id_gs=(RelativeLayout)v.findViewById(R.id.id_gs);
		// Screen background colour comes from the app-wide GlobalVariables object.
		// Color.parseColor throws on a string it cannot read.
		id_gs.setBackgroundColor(Color.parseColor(((GlobalVariables)getActivity().getApplication()).getbackground()));
		initView(v);
		args = getArguments();
		cartelleHtml = args.getString("cartella");
		n_serie = args.getInt("position");
		// Read once here and kept for all taps, so a later change in GlobalVariables does not
		// recolour cells on this screen.
		color_bck_on= ((GlobalVariables)getActivity().getApplication()).getcolorCelle();
		// Each empty cell becomes "0", so it still yields its own element after the split and
		// keeps every card at 27 slots. The "0" is turned into null further down.
		cartelleHtml = cartelleHtml.replaceAll("<td></td>","<td>0</td>");
		// Splitting on the opening cell tag puts the text after the k-th tag in element k, so
		// element 1 is the first cell and element 0 is the page header. Example:
		// "<tr><td>5</td><td>0</td>" splits into "<tr>", "5</td>" and "0</td>".
		numeri = cartelleHtml.split("\\<td>");
		for(int k=1;k<numeri.length;k++){
			// Strips the closing cell tag and any row boundary, leaving only the number text of
			// that cell.
			numeri[k]=numeri[k].replaceAll("</td>","");numeri[k]=numeri[k].replaceAll("</tr><tr>","");
			// The last cell of each card up to the fifth is followed by the card's closing markup
			// and the heading of the next card. These four lines remove that block, for headings 2
			// to 6, so only the number remains.
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 2</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 3</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 4</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 5</h1><table align='center'><!-- Cartella -->","");
			numeri[k]=numeri[k].replaceAll("</tr></table></div></table></head></body></html><h1>N° 6</h1><table align='center'><!-- Cartella -->","");

			// An element that is only a card's opening markup holds no cell. Each later element is
			// copied one slot down, stripped of the same kind of markup, which drops this element
			// so the following cells land on their expected slots. The last element is not
			// overwritten.
			if(numeri[k].trim().equals("<div class='Cartelle'><table><tr>")){
				for(int j=k;j<numeri.length -1;j++){
					// Reads slot j+1 and writes slot j while walking upward, so each source is
					// read before it is overwritten.
					numeri[j]=numeri[j+1].replaceAll("</td>","");numeri[j]=numeri[j].replaceAll("</tr></table></div></table></head></body></html>","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 1</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 2</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 3</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 4</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 5</h1><table align='center'><!-- Cartella -->","");
					numeri[j]=numeri[j].replaceAll("<h1>N° 6</h1><table align='center'><!-- Cartella -->","");

				}
			}
			// "0" marks an empty cell, and null makes setBackgroundCells and onClick skip it. The
			// check runs after the shift above, so it also tests the element that was moved into
			// slot k.
			if(numeri[k].trim().equals("0")){
				numeri[k]=null;
			}	
		}
		
		// Must run after parsing, because it reads numeri up to index 162. With fewer than 163
		// elements this throws ArrayIndexOutOfBoundsException.
		setView();

		// Each cancel button hides its card with GONE, which also removes it from the layout.
		// Marks and counters already made on that card are left as they are.
		cancella1.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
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

		// Label of the play button, taken from resources.
		gioca.setText(getActivity().getString(R.string.gioca));
		gioca.setOnClickListener(new Button.OnClickListener(){
			// Hides all six cancel buttons and the play button itself, so the set of visible cards
			// is fixed from here on. Cells can already be tapped before this, because onClick
			// registers their listeners when the view is created.
			public void onClick(View v) {
			 cancella1.setVisibility(View.GONE);
			 cancella2.setVisibility(View.GONE);
			 cancella3.setVisibility(View.GONE);
			 cancella4.setVisibility(View.GONE);
			 cancella5.setVisibility(View.GONE);
			 cancella6.setVisibility(View.GONE);
			 gioca.setVisibility(View.GONE);
			}
		});

		// Registers the per-cell tap listeners. It relies on numeri being final at this point,
		// since cells whose slot is null get no listener.
		onClick();
		
		return v;
	}

    // Binds the cancel and play buttons, the six card layouts, their titles and all number cells.
    private void initView(View v) {
        // Button ids follow the card order, so cancella1 hides c1, and so on up to the sixth.
        cancella1 = (Button) v.findViewById(R.id.cancel_cartella1);
        cancella2 = (Button) v.findViewById(R.id.cancel_cartella2);
        cancella3 = (Button) v.findViewById(R.id.cancel_cartella3);
        cancella4 = (Button) v.findViewById(R.id.cancel_cartella4);
        cancella5 = (Button) v.findViewById(R.id.cancel_cartella5);
        cancella6 = (Button) v.findViewById(R.id.cancel_cartella6);
        gioca = (Button) v.findViewById(R.id.button_gioca);
        c1 = (RelativeLayout) v.findViewById(R.id.Cartella1);
        c2 = (RelativeLayout) v.findViewById(R.id.Cartella2);
        c3 = (RelativeLayout) v.findViewById(R.id.Cartella3);
        c4 = (RelativeLayout) v.findViewById(R.id.Cartella4);
        c5 = (RelativeLayout) v.findViewById(R.id.Cartella5);
        c6 = (RelativeLayout) v.findViewById(R.id.Cartella6);
        // Title ids run textView, textView2 … textView6 in card order.
        txt_cartella1 = (TextView) v.findViewById(R.id.textView);
        txt_cartella2 = (TextView) v.findViewById(R.id.textView2);
        txt_cartella3 = (TextView) v.findViewById(R.id.textView3);
        txt_cartella4 = (TextView) v.findViewById(R.id.textView4);
        txt_cartella5 = (TextView) v.findViewById(R.id.textView5);
        txt_cartella6 = (TextView) v.findViewById(R.id.textView6);
        // Each cell field shares its id name with the field. cella later finds the same views by
        // building that name, so renaming an id affects both kinds of lookup.
        s1r1c1 = (TextView) v.findViewById(R.id.s1r1c1);
        s1r1c2 = (TextView) v.findViewById(R.id.s1r1c2);
        s1r1c3 = (TextView) v.findViewById(R.id.s1r1c3);
        s1r1c4 = (TextView) v.findViewById(R.id.s1r1c4);
        s1r1c5 = (TextView) v.findViewById(R.id.s1r1c5);
        s1r1c6 = (TextView) v.findViewById(R.id.s1r1c6);
        s1r1c7 = (TextView) v.findViewById(R.id.s1r1c7);
        s1r1c8 = (TextView) v.findViewById(R.id.s1r1c8);
        s1r1c9 = (TextView) v.findViewById(R.id.s1r1c9);
        s1r2c1 = (TextView) v.findViewById(R.id.s1r2c1);
        s1r2c2 = (TextView) v.findViewById(R.id.s1r2c2);
        s1r2c3 = (TextView) v.findViewById(R.id.s1r2c3);
        s1r2c4 = (TextView) v.findViewById(R.id.s1r2c4);
        s1r2c5 = (TextView) v.findViewById(R.id.s1r2c5);
        s1r2c6 = (TextView) v.findViewById(R.id.s1r2c6);
        s1r2c7 = (TextView) v.findViewById(R.id.s1r2c7);
        s1r2c8 = (TextView) v.findViewById(R.id.s1r2c8);
        s1r2c9 = (TextView) v.findViewById(R.id.s1r2c9);
        s1r3c1 = (TextView) v.findViewById(R.id.s1r3c1);
        s1r3c2 = (TextView) v.findViewById(R.id.s1r3c2);
        s1r3c3 = (TextView) v.findViewById(R.id.s1r3c3);
        s1r3c4 = (TextView) v.findViewById(R.id.s1r3c4);
        s1r3c5 = (TextView) v.findViewById(R.id.s1r3c5);
        s1r3c6 = (TextView) v.findViewById(R.id.s1r3c6);
        s1r3c7 = (TextView) v.findViewById(R.id.s1r3c7);
        s1r3c8 = (TextView) v.findViewById(R.id.s1r3c8);
        s1r3c9 = (TextView) v.findViewById(R.id.s1r3c9);

        s2r1c1 = (TextView) v.findViewById(R.id.s2r1c1);
        s2r1c2 = (TextView) v.findViewById(R.id.s2r1c2);
        s2r1c3 = (TextView) v.findViewById(R.id.s2r1c3);
        s2r1c4 = (TextView) v.findViewById(R.id.s2r1c4);
        s2r1c5 = (TextView) v.findViewById(R.id.s2r1c5);
        s2r1c6 = (TextView) v.findViewById(R.id.s2r1c6);
        s2r1c7 = (TextView) v.findViewById(R.id.s2r1c7);
        s2r1c8 = (TextView) v.findViewById(R.id.s2r1c8);
        s2r1c9 = (TextView) v.findViewById(R.id.s2r1c9);
        s2r2c1 = (TextView) v.findViewById(R.id.s2r2c1);
        s2r2c2 = (TextView) v.findViewById(R.id.s2r2c2);
        s2r2c3 = (TextView) v.findViewById(R.id.s2r2c3);
        s2r2c4 = (TextView) v.findViewById(R.id.s2r2c4);
        s2r2c5 = (TextView) v.findViewById(R.id.s2r2c5);
        s2r2c6 = (TextView) v.findViewById(R.id.s2r2c6);
        s2r2c7 = (TextView) v.findViewById(R.id.s2r2c7);
        s2r2c8 = (TextView) v.findViewById(R.id.s2r2c8);
        s2r2c9 = (TextView) v.findViewById(R.id.s2r2c9);
        s2r3c1 = (TextView) v.findViewById(R.id.s2r3c1);
        s2r3c2 = (TextView) v.findViewById(R.id.s2r3c2);
        s2r3c3 = (TextView) v.findViewById(R.id.s2r3c3);
        s2r3c4 = (TextView) v.findViewById(R.id.s2r3c4);
        s2r3c5 = (TextView) v.findViewById(R.id.s2r3c5);
        s2r3c6 = (TextView) v.findViewById(R.id.s2r3c6);
        s2r3c7 = (TextView) v.findViewById(R.id.s2r3c7);
        s2r3c8 = (TextView) v.findViewById(R.id.s2r3c8);
        s2r3c9 = (TextView) v.findViewById(R.id.s2r3c9);

        s3r1c1 = (TextView) v.findViewById(R.id.s3r1c1);
        s3r1c2 = (TextView) v.findViewById(R.id.s3r1c2);
        s3r1c3 = (TextView) v.findViewById(R.id.s3r1c3);
        s3r1c4 = (TextView) v.findViewById(R.id.s3r1c4);
        s3r1c5 = (TextView) v.findViewById(R.id.s3r1c5);
        s3r1c6 = (TextView) v.findViewById(R.id.s3r1c6);
        s3r1c7 = (TextView) v.findViewById(R.id.s3r1c7);
        s3r1c8 = (TextView) v.findViewById(R.id.s3r1c8);
        s3r1c9 = (TextView) v.findViewById(R.id.s3r1c9);
        s3r2c1 = (TextView) v.findViewById(R.id.s3r2c1);
        s3r2c2 = (TextView) v.findViewById(R.id.s3r2c2);
        s3r2c3 = (TextView) v.findViewById(R.id.s3r2c3);
        s3r2c4 = (TextView) v.findViewById(R.id.s3r2c4);
        s3r2c5 = (TextView) v.findViewById(R.id.s3r2c5);
        s3r2c6 = (TextView) v.findViewById(R.id.s3r2c6);
        s3r2c7 = (TextView) v.findViewById(R.id.s3r2c7);
        s3r2c8 = (TextView) v.findViewById(R.id.s3r2c8);
        s3r2c9 = (TextView) v.findViewById(R.id.s3r2c9);
        s3r3c1 = (TextView) v.findViewById(R.id.s3r3c1);
        s3r3c2 = (TextView) v.findViewById(R.id.s3r3c2);
        s3r3c3 = (TextView) v.findViewById(R.id.s3r3c3);
        s3r3c4 = (TextView) v.findViewById(R.id.s3r3c4);
        s3r3c5 = (TextView) v.findViewById(R.id.s3r3c5);
        s3r3c6 = (TextView) v.findViewById(R.id.s3r3c6);
        s3r3c7 = (TextView) v.findViewById(R.id.s3r3c7);
        s3r3c8 = (TextView) v.findViewById(R.id.s3r3c8);
        s3r3c9 = (TextView) v.findViewById(R.id.s3r3c9);

        s4r1c1 = (TextView) v.findViewById(R.id.s4r1c1);
        s4r1c2 = (TextView) v.findViewById(R.id.s4r1c2);
        s4r1c3 = (TextView) v.findViewById(R.id.s4r1c3);
        s4r1c4 = (TextView) v.findViewById(R.id.s4r1c4);
        s4r1c5 = (TextView) v.findViewById(R.id.s4r1c5);
        s4r1c6 = (TextView) v.findViewById(R.id.s4r1c6);
        s4r1c7 = (TextView) v.findViewById(R.id.s4r1c7);
        s4r1c8 = (TextView) v.findViewById(R.id.s4r1c8);
        s4r1c9 = (TextView) v.findViewById(R.id.s4r1c9);
        s4r2c1 = (TextView) v.findViewById(R.id.s4r2c1);
        s4r2c2 = (TextView) v.findViewById(R.id.s4r2c2);
        s4r2c3 = (TextView) v.findViewById(R.id.s4r2c3);
        s4r2c4 = (TextView) v.findViewById(R.id.s4r2c4);
        s4r2c5 = (TextView) v.findViewById(R.id.s4r2c5);
        s4r2c6 = (TextView) v.findViewById(R.id.s4r2c6);
        s4r2c7 = (TextView) v.findViewById(R.id.s4r2c7);
        s4r2c8 = (TextView) v.findViewById(R.id.s4r2c8);
        s4r2c9 = (TextView) v.findViewById(R.id.s4r2c9);
        s4r3c1 = (TextView) v.findViewById(R.id.s4r3c1);
        s4r3c2 = (TextView) v.findViewById(R.id.s4r3c2);
        s4r3c3 = (TextView) v.findViewById(R.id.s4r3c3);
        s4r3c4 = (TextView) v.findViewById(R.id.s4r3c4);
        s4r3c5 = (TextView) v.findViewById(R.id.s4r3c5);
        s4r3c6 = (TextView) v.findViewById(R.id.s4r3c6);
        s4r3c7 = (TextView) v.findViewById(R.id.s4r3c7);
        s4r3c8 = (TextView) v.findViewById(R.id.s4r3c8);
        s4r3c9 = (TextView) v.findViewById(R.id.s4r3c9);

        s5r1c1 = (TextView) v.findViewById(R.id.s5r1c1);
        s5r1c2 = (TextView) v.findViewById(R.id.s5r1c2);
        s5r1c3 = (TextView) v.findViewById(R.id.s5r1c3);
        s5r1c4 = (TextView) v.findViewById(R.id.s5r1c4);
        s5r1c5 = (TextView) v.findViewById(R.id.s5r1c5);
        s5r1c6 = (TextView) v.findViewById(R.id.s5r1c6);
        s5r1c7 = (TextView) v.findViewById(R.id.s5r1c7);
        s5r1c8 = (TextView) v.findViewById(R.id.s5r1c8);
        s5r1c9 = (TextView) v.findViewById(R.id.s5r1c9);
        s5r2c1 = (TextView) v.findViewById(R.id.s5r2c1);
        s5r2c2 = (TextView) v.findViewById(R.id.s5r2c2);
        s5r2c3 = (TextView) v.findViewById(R.id.s5r2c3);
        s5r2c4 = (TextView) v.findViewById(R.id.s5r2c4);
        s5r2c5 = (TextView) v.findViewById(R.id.s5r2c5);
        s5r2c6 = (TextView) v.findViewById(R.id.s5r2c6);
        s5r2c7 = (TextView) v.findViewById(R.id.s5r2c7);
        s5r2c8 = (TextView) v.findViewById(R.id.s5r2c8);
        s5r2c9 = (TextView) v.findViewById(R.id.s5r2c9);
        s5r3c1 = (TextView) v.findViewById(R.id.s5r3c1);
        s5r3c2 = (TextView) v.findViewById(R.id.s5r3c2);
        s5r3c3 = (TextView) v.findViewById(R.id.s5r3c3);
        s5r3c4 = (TextView) v.findViewById(R.id.s5r3c4);
        s5r3c5 = (TextView) v.findViewById(R.id.s5r3c5);
        s5r3c6 = (TextView) v.findViewById(R.id.s5r3c6);
        s5r3c7 = (TextView) v.findViewById(R.id.s5r3c7);
        s5r3c8 = (TextView) v.findViewById(R.id.s5r3c8);
        s5r3c9 = (TextView) v.findViewById(R.id.s5r3c9);

        s6r1c1 = (TextView) v.findViewById(R.id.s6r1c1);
        s6r1c2 = (TextView) v.findViewById(R.id.s6r1c2);
        s6r1c3 = (TextView) v.findViewById(R.id.s6r1c3);
        s6r1c4 = (TextView) v.findViewById(R.id.s6r1c4);
        s6r1c5 = (TextView) v.findViewById(R.id.s6r1c5);
        s6r1c6 = (TextView) v.findViewById(R.id.s6r1c6);
        s6r1c7 = (TextView) v.findViewById(R.id.s6r1c7);
        s6r1c8 = (TextView) v.findViewById(R.id.s6r1c8);
        s6r1c9 = (TextView) v.findViewById(R.id.s6r1c9);
        s6r2c1 = (TextView) v.findViewById(R.id.s6r2c1);
        s6r2c2 = (TextView) v.findViewById(R.id.s6r2c2);
        s6r2c3 = (TextView) v.findViewById(R.id.s6r2c3);
        s6r2c4 = (TextView) v.findViewById(R.id.s6r2c4);
        s6r2c5 = (TextView) v.findViewById(R.id.s6r2c5);
        s6r2c6 = (TextView) v.findViewById(R.id.s6r2c6);
        s6r2c7 = (TextView) v.findViewById(R.id.s6r2c7);
        s6r2c8 = (TextView) v.findViewById(R.id.s6r2c8);
        s6r2c9 = (TextView) v.findViewById(R.id.s6r2c9);
        s6r3c1 = (TextView) v.findViewById(R.id.s6r3c1);
        s6r3c2 = (TextView) v.findViewById(R.id.s6r3c2);
        s6r3c3 = (TextView) v.findViewById(R.id.s6r3c3);
        s6r3c4 = (TextView) v.findViewById(R.id.s6r3c4);
        s6r3c5 = (TextView) v.findViewById(R.id.s6r3c5);
        s6r3c6 = (TextView) v.findViewById(R.id.s6r3c6);
        s6r3c7 = (TextView) v.findViewById(R.id.s6r3c7);
        s6r3c8 = (TextView) v.findViewById(R.id.s6r3c8);
        s6r3c9 = (TextView) v.findViewById(R.id.s6r3c9);

    }

    /**
     * Fills every cell from numeri in card, row, column order, titles each card, and colours the
     * card shapes. Slot for card s, row r, column c is 27*(s-1)+9*(r-1)+c; for example, card 2 row
     * 1 column 1 is slot 28.
     */
    private void setView(){
        // *--------------------------------* SETTO LE CELLE DELLE CARTELLE *--------------------------------*
        // ** Serie 1 **
        // Prima riga
        s1r1c1.setText(numeri[1]);
        // Within a row the slot grows by one per column, and each new row starts 9 slots later, so
        // card 1 row 2 begins at slot 10.
        s1r1c2.setText(numeri[2]);
        s1r1c3.setText(numeri[3]);
        s1r1c4.setText(numeri[4]);
        s1r1c5.setText(numeri[5]);
        s1r1c6.setText(numeri[6]);
        s1r1c7.setText(numeri[7]);
        s1r1c8.setText(numeri[8]);
        s1r1c9.setText(numeri[9]);

        // Seconda riga
        s1r2c1.setText(numeri[10]);
        s1r2c2.setText(numeri[11]);
        s1r2c3.setText(numeri[12]);
        s1r2c4.setText(numeri[13]);
        s1r2c5.setText(numeri[14]);
        s1r2c6.setText(numeri[15]);
        s1r2c7.setText(numeri[16]);
        s1r2c8.setText(numeri[17]);
        s1r2c9.setText(numeri[18]);

        // Terza riga
        s1r3c1.setText(numeri[19]);
        s1r3c2.setText(numeri[20]);
        s1r3c3.setText(numeri[21]);
        s1r3c4.setText(numeri[22]);
        s1r3c5.setText(numeri[23]);
        s1r3c6.setText(numeri[24]);
        s1r3c7.setText(numeri[25]);
        s1r3c8.setText(numeri[26]);
        s1r3c9.setText(numeri[27]);

        // ** Serie 2 **
        // Prima riga
        s2r1c1.setText(numeri[28]);
        s2r1c2.setText(numeri[29]);
        s2r1c3.setText(numeri[30]);
        s2r1c4.setText(numeri[31]);
        s2r1c5.setText(numeri[32]);
        s2r1c6.setText(numeri[33]);
        s2r1c7.setText(numeri[34]);
        s2r1c8.setText(numeri[35]);
        s2r1c9.setText(numeri[36]);

        // Seconda riga
        s2r2c1.setText(numeri[37]);
        s2r2c2.setText(numeri[38]);
        s2r2c3.setText(numeri[39]);
        s2r2c4.setText(numeri[40]);
        s2r2c5.setText(numeri[41]);
        s2r2c6.setText(numeri[42]);
        s2r2c7.setText(numeri[43]);
        s2r2c8.setText(numeri[44]);
        s2r2c9.setText(numeri[45]);

        // Terza riga
        s2r3c1.setText(numeri[46]);
        s2r3c2.setText(numeri[47]);
        s2r3c3.setText(numeri[48]);
        s2r3c4.setText(numeri[49]);
        s2r3c5.setText(numeri[50]);
        s2r3c6.setText(numeri[51]);
        s2r3c7.setText(numeri[52]);
        s2r3c8.setText(numeri[53]);
        s2r3c9.setText(numeri[54]);

        // ** Serie 3 **
        // Prima riga
        s3r1c1.setText(numeri[55]);
        s3r1c2.setText(numeri[56]);
        s3r1c3.setText(numeri[57]);
        s3r1c4.setText(numeri[58]);
        s3r1c5.setText(numeri[59]);
        s3r1c6.setText(numeri[60]);
        s3r1c7.setText(numeri[61]);
        s3r1c8.setText(numeri[62]);
        s3r1c9.setText(numeri[63]);

        // Seconda riga
        s3r2c1.setText(numeri[64]);
        s3r2c2.setText(numeri[65]);
        s3r2c3.setText(numeri[66]);
        s3r2c4.setText(numeri[67]);
        s3r2c5.setText(numeri[68]);
        s3r2c6.setText(numeri[69]);
        s3r2c7.setText(numeri[70]);
        s3r2c8.setText(numeri[71]);
        s3r2c9.setText(numeri[72]);

        // Terza riga
        s3r3c1.setText(numeri[73]);
        s3r3c2.setText(numeri[74]);
        s3r3c3.setText(numeri[75]);
        s3r3c4.setText(numeri[76]);
        s3r3c5.setText(numeri[77]);
        s3r3c6.setText(numeri[78]);
        s3r3c7.setText(numeri[79]);
        s3r3c8.setText(numeri[80]);
        s3r3c9.setText(numeri[81]);

        // ** Serie 4 **
        // Prima riga
        s4r1c1.setText(numeri[82]);
        s4r1c2.setText(numeri[83]);
        s4r1c3.setText(numeri[84]);
        s4r1c4.setText(numeri[85]);
        s4r1c5.setText(numeri[86]);
        s4r1c6.setText(numeri[87]);
        s4r1c7.setText(numeri[88]);
        s4r1c8.setText(numeri[89]);
        s4r1c9.setText(numeri[90]);

        // Seconda riga
        s4r2c1.setText(numeri[91]);
        s4r2c2.setText(numeri[92]);
        s4r2c3.setText(numeri[93]);
        s4r2c4.setText(numeri[94]);
        s4r2c5.setText(numeri[95]);
        s4r2c6.setText(numeri[96]);
        s4r2c7.setText(numeri[97]);
        s4r2c8.setText(numeri[98]);
        s4r2c9.setText(numeri[99]);

        // Terza riga
        s4r3c1.setText(numeri[100]);
        s4r3c2.setText(numeri[101]);
        s4r3c3.setText(numeri[102]);
        s4r3c4.setText(numeri[103]);
        s4r3c5.setText(numeri[104]);
        s4r3c6.setText(numeri[105]);
        s4r3c7.setText(numeri[106]);
        s4r3c8.setText(numeri[107]);
        s4r3c9.setText(numeri[108]);

        // ** Serie 5 **
        // Prima riga
        s5r1c1.setText(numeri[109]);
        s5r1c2.setText(numeri[110]);
        s5r1c3.setText(numeri[111]);
        s5r1c4.setText(numeri[112]);
        s5r1c5.setText(numeri[113]);
        s5r1c6.setText(numeri[114]);
        s5r1c7.setText(numeri[115]);
        s5r1c8.setText(numeri[116]);
        s5r1c9.setText(numeri[117]);

        // Seconda riga
        s5r2c1.setText(numeri[118]);
        s5r2c2.setText(numeri[119]);
        s5r2c3.setText(numeri[120]);
        s5r2c4.setText(numeri[121]);
        s5r2c5.setText(numeri[122]);
        s5r2c6.setText(numeri[123]);
        s5r2c7.setText(numeri[124]);
        s5r2c8.setText(numeri[125]);
        s5r2c9.setText(numeri[126]);

        // Terza riga
        s5r3c1.setText(numeri[127]);
        s5r3c2.setText(numeri[128]);
        s5r3c3.setText(numeri[129]);
        s5r3c4.setText(numeri[130]);
        s5r3c5.setText(numeri[131]);
        s5r3c6.setText(numeri[132]);
        s5r3c7.setText(numeri[133]);
        s5r3c8.setText(numeri[134]);
        s5r3c9.setText(numeri[135]);

        // ** Serie 6 **
        // Prima riga
        s6r1c1.setText(numeri[136]);
        s6r1c2.setText(numeri[137]);
        s6r1c3.setText(numeri[138]);
        s6r1c4.setText(numeri[139]);
        s6r1c5.setText(numeri[140]);
        s6r1c6.setText(numeri[141]);
        s6r1c7.setText(numeri[142]);
        s6r1c8.setText(numeri[143]);
        s6r1c9.setText(numeri[144]);

        // Seconda riga
        s6r2c1.setText(numeri[145]);
        s6r2c2.setText(numeri[146]);
        s6r2c3.setText(numeri[147]);
        s6r2c4.setText(numeri[148]);
        s6r2c5.setText(numeri[149]);
        s6r2c6.setText(numeri[150]);
        s6r2c7.setText(numeri[151]);
        s6r2c8.setText(numeri[152]);
        s6r2c9.setText(numeri[153]);

        // Terza riga
        s6r3c1.setText(numeri[154]);
        s6r3c2.setText(numeri[155]);
        s6r3c3.setText(numeri[156]);
        s6r3c4.setText(numeri[157]);
        s6r3c5.setText(numeri[158]);
        s6r3c6.setText(numeri[159]);
        s6r3c7.setText(numeri[160]);
        s6r3c8.setText(numeri[161]);
        // Slot 162 = 27*6 is the last cell of card 6, which is why numeri needs at least 163
        // elements.
        s6r3c9.setText(numeri[162]);

        // *--------------------------------* SETTO IL NOME DELLE CARTELLE *--------------------------------*
        txt_cartella1.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 1");
        // Each title joins the app name, the series label, n_serie, the card label and the card
        // number, which runs 1 to 6 down these six calls.
        txt_cartella2.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 2");
        txt_cartella3.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 3");
        txt_cartella4.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 4");
        txt_cartella5.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 5");
        txt_cartella6.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 6");

        // Imposto le forme di background per gli sfondi!
        c1.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));
        // Every card gets the same shape, looked up by name at runtime. The casts to
        // GradientDrawable below depend on that drawable being a shape.
        c2.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));
        c3.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));
        c4.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));
        c5.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));
        c6.setBackgroundResource(getResources().getIdentifier("cartelle_shape", "drawable",
                getActivity().getPackageName()));

        // Border and fill both take the card colour from GlobalVariables, with a stroke width of 5
        // pixels, so the border matches the card.
        back_c1 = (GradientDrawable) c1.getBackground();
        back_c1.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c1.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c2 = (GradientDrawable) c2.getBackground();
        back_c2.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c2.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c3 = (GradientDrawable) c3.getBackground();
        back_c3.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c3.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c4 = (GradientDrawable) c4.getBackground();
        back_c4.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c4.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c5 = (GradientDrawable) c5.getBackground();
        back_c5.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c5.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c6 = (GradientDrawable) c6.getBackground();
        back_c6.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        back_c6.setColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));

        // Setto i colori di background delle celle di ogni cartella
        setBackgroundCells();

    }

	/**
	 * Cell sXrYcZ of the layout, found by its id name.
	 */
	private TextView cella(int s, int r, int c) {
		// getIdentifier turns the built name into an id at runtime; for example (2, 3, 4) gives
		// "s2r3c4", the same view that initView bound to field s2r3c4.
		return (TextView) v.findViewById(getResources().getIdentifier("s" + s + "r" + r + "c" + c, "id",
				getActivity().getPackageName()));
	}

	/**
	 * Every cell that holds a number gets a plain white background, so the numbers read on the
	 * card colour (bckCartelle); empty cells show the card colour.
	 */
	private void setBackgroundCells() {
		// Uses the same slot formula as setView; card 1 row 2 column 3 is slot 9+3 = 12. Cells
		// whose slot is null keep the background the layout gives them.
		for (int s = 1; s <= 6; s++)
			for (int r = 1; r <= 3; r++)
				for (int c = 1; c <= 9; c++)
					if (numeri[27 * (s - 1) + 9 * (r - 1) + c] != null)
						cella(s, r, c).setBackgroundColor(Color.WHITE);
	}

	/**
	 * Makes every numbered cell tappable. The first tap marks it with color_bck_on and counts it in
	 * its card's row counter and tombola counter; the row count is announced, and a card with all
	 * fifteen numbers marked announces tombola. A marked cell stays marked.
	 */
	private void onClick() {
		// Walks all 162 slots. Empty ones get no listener, so tapping them does nothing.
		for (int s = 1; s <= 6; s++)
			for (int r = 1; r <= 3; r++)
				for (int c = 1; c <= 9; c++) {
					if (numeri[27 * (s - 1) + 9 * (r - 1) + c] == null) continue;
					// Copies the loop variables into final locals, which the anonymous listener
					// below needs to capture them.
					final int serie = s, riga = r;
					final TextView cella = cella(s, r, c);
					cella.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Dropping the listener first makes each cell count exactly once. A
							// second tap on a marked cell leaves colours and counters unchanged.
							cella.setOnClickListener(null);
							cella.setBackgroundColor(Color.parseColor(color_bck_on));
							cella.setTextColor(Color.WHITE);
							// conta[0] is the row count after this mark and conta[1] the card
							// total. For example, the second mark in row 1 of card 4 gives
							// conta[0] = 2, which announces ambo if no card has done so yet.
							int[] conta = segna(serie, riga);
							alertPunteggio(conta[0]);
							// Fifteen marks fill a card, and passing 6 reaches the tombola branch.
							// Both calls can happen on one tap: if the fifteenth mark also brings
							// its row to five while cinquina is still unclaimed, two dialogs open.
							if (conta[1] == 15) {
								alertPunteggio(6);
							}
						}
					});
				}
	}

	/**
	 * Counts a marked number in row riga of card s and in that card's tombola counter, and returns
	 * both counts: {row, card}.
	 */
	private int[] segna(int s, int riga) {
		// Pre-increment returns the new count. Any s other than 1 to 5 falls to card 6, and any
		// riga other than 1 or 2 counts as row 3. Example: card 3, row 2, with 1 earlier mark in
		// that row and 7 on the card, returns {2, 8}.
		switch (s) {
			case 1: return new int[]{riga == 1 ? ++cartella1riga1 : riga == 2 ? ++cartella1riga2 : ++cartella1riga3, ++tombola1};
			case 2: return new int[]{riga == 1 ? ++cartella2riga1 : riga == 2 ? ++cartella2riga2 : ++cartella2riga3, ++tombola2};
			case 3: return new int[]{riga == 1 ? ++cartella3riga1 : riga == 2 ? ++cartella3riga2 : ++cartella3riga3, ++tombola3};
			case 4: return new int[]{riga == 1 ? ++cartella4riga1 : riga == 2 ? ++cartella4riga2 : ++cartella4riga3, ++tombola4};
			case 5: return new int[]{riga == 1 ? ++cartella5riga1 : riga == 2 ? ++cartella5riga2 : ++cartella5riga3, ++tombola5};
			default: return new int[]{riga == 1 ? ++cartella6riga1 : riga == 2 ? ++cartella6riga2 : ++cartella6riga3, ++tombola6};
		}
	}

	/**
	 * Announces the prize for a row count of 2 to 5, or for 6 when a card is full. Each prize is
	 * announced at most once, because its flag is set on the first announcement. Any other value,
	 * or a prize already won, builds a dialog that is never shown.
	 */
	private void alertPunteggio(int punteggio) {
		alertDialogBuilder = new AlertDialog.Builder(getActivity());
		// The dialog cannot be dismissed with back or by tapping outside it, so the player has to
		// press OK.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					// An empty handler is enough here, because pressing an AlertDialog button
					// closes the dialog.
					public void onClick(DialogInterface dialog,int id) {
						
					}
				});
		
		if (punteggio == 2 && !ambo) {
			// The ad is attempted only while getunlock() is false, and before the dialog is shown.
			if (!((GlobalVariables)getActivity().getApplication()).getunlock()) {
				loadInterstitial();
			}
			// The flag is set before showing the dialog, so a later tap that reaches the same
			// count falls through this branch.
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
		// Shows the ad only if a load has already finished. Otherwise nothing happens and the
		// prize dialog appears on its own.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
	/**
	 * Creates the ad object whenever the view is created, using the unit id from resources. The
	 * close listener starts a new load, so a fresh ad can be ready for the next prize.
	 */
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

	/**
	 * Sends a default request with no extra options. The load runs asynchronously, and isLoaded
	 * becomes true only once it completes.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
}

/*
 * Shows all 90 tombola numbers in a list, each row built from the number, a thumbnail found by
 * resource name and its two titles from parallel string arrays. Tapping a row opens a detail
 * dialog for that number, and left and right buttons step to the neighbouring number by dismissing
 * the dialog and building a new one. When the application-wide audio flag is on, each dialog also
 * queues three spoken clips for the number. The list uses 0-based positions, and the displayed
 * number is always the position plus one.
 */
package it.app.mytombolafreefree.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.app.mytombolafreefree.MainActivity;
import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.adapter.AdapterList;
import it.app.mytombolafreefree.adapter.RowList;
import it.app.mytombolafreefree.utils.GlobalVariables;
import it.app.mytombolafreefree.utils.PlayMedia;

import java.util.ArrayList;
import java.util.List;

public class Smorfia extends Fragment {
	
	
	private View v ;
	private AdapterList adapter;
	private List<RowList> rowItems;
	private ListView lv_smorfia;
	private Dialog dialog;
	/**
	 * Parallel arrays indexed from 0, so index i holds the titles of number i+1; they must have at
	 * least 90 entries for the loop below.
	 */
	private String[] titles;
	private String[] titlesDialetto;
	private RelativeLayout id_s;
	private ImageView image;
	private TextView txt_numero,txt_titolo,txt_dialetto;
	private Button l,r;
	private PlayMedia playAudio;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		v = inflater.inflate(R.layout.smorfia, container, false);
		
		id_s = (RelativeLayout) v.findViewById(R.id.id_s);
		id_s.setBackgroundColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).getbackground()));
		
		lv_smorfia = (ListView)v.findViewById(R.id.lista_smorfia);
		
		titles = getResources().getStringArray(R.array.titoli);
		titlesDialetto = getResources().getStringArray(R.array.titoliDialetto);

		rowItems = new ArrayList<RowList>();
		// One row per number 1 to 90, with the thumbnail resolved by name at run time, e.g. i = 0
		// gives "smorfia1_thumb".
		for (int i = 0; i < 90; i++) {
			RowList item = new RowList(getResources().getIdentifier("smorfia" + (i + 1) + "_thumb", "drawable", getActivity().getPackageName()),"" + (i + 1),titles[i],titlesDialetto[i]);
			rowItems.add(item);
		}
		
		adapter = new AdapterList(getActivity(), R.layout.smorfia, rowItems);
		
		lv_smorfia.setAdapter(adapter);
		
        adapter.notifyDataSetChanged(); 

        // The 0-based list position is passed unchanged, so tapping the first row opens the dialog
        // with estratto 0, which shows number 1.
        lv_smorfia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
            	showDialog(position);
            }
        }); 
		
		return v;
	}
	
	/**
	 * Every call inflates a fresh Dialog and rebinds the view fields to it, so those fields always
	 * refer to the dialog opened last.
	 */
	private void showDialog(final int estratto) {
		
		titles = getResources().getStringArray(R.array.titoli);
		titlesDialetto = getResources().getStringArray(R.array.titoliDialetto);
		
		dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.dialog_estratto);
		dialog.setTitle((estratto + 1)+ ". " + titles[estratto] );
		image = (ImageView) dialog.findViewById(R.id.imageView5);
		txt_numero = (TextView) dialog.findViewById(R.id.textNumero);
		txt_titolo = (TextView) dialog.findViewById(R.id.textTitolo);
		txt_dialetto = (TextView) dialog.findViewById(R.id.textDialetto);
		l = (Button) dialog.findViewById(R.id.button_l);
		r = (Button) dialog.findViewById(R.id.button_r);
		
		// Hiding the arrow at either end keeps estratto within 0 to 89, so the title arrays are
		// never indexed outside their range.
		if (estratto == 0) {
			l.setVisibility(View.GONE);
		}
		if (estratto == 89) {
			r.setVisibility(View.GONE);
		}
		
		// Dismissing before the recursive call keeps only one dialog on screen, e.g. pressing left
		// from estratto 5 (number 6) opens estratto 4 (number 5).
		l.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					showDialog(estratto -1);
 
				}
		});
		r.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				showDialog(estratto +1);
 
			}
	    });
		
		image.setImageResource(getResources().getIdentifier("smorfia" + (estratto + 1) + "_thumb", "drawable", getActivity().getPackageName()));
		txt_numero.setText("" + (estratto + 1));
		txt_titolo.setText(titles[estratto ]);
		txt_dialetto.setText(titlesDialetto[estratto ]);
		
		// The clip names use the 1-based number, e.g. estratto 0 queues "numero1", "italiano1" and
		// "napoletano1" in that order.
		if (((GlobalVariables) getActivity().getApplication()).getaudio()) {
			int queue[] = {getResources().getIdentifier("numero"  + (estratto + 1), "raw", getActivity().getPackageName()),
			getResources().getIdentifier("italiano"  + (estratto + 1), "raw", getActivity().getPackageName()),
			getResources().getIdentifier("napoletano"  + (estratto + 1), "raw", getActivity().getPackageName())};

			// stopMid is called before a new PlayMedia starts, so that call always precedes this
			// dialog's clips.
			MainActivity.stopMid();
			playAudio = new PlayMedia(getActivity(), queue);
			playAudio.execute();
		}

		dialog.show();
		
		
	}
}

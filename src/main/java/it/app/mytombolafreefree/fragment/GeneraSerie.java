/*
 * Each tap of the generate button asks GeneraCartelle.Start for an HTML string, appends it to the
 * two parallel lists behind the grid and rebuilds the grid adapter. After the first tap,
 * generating more, and sharing at any time, require the unlock flag from the Application object,
 * otherwise an alert is shown. Tapping a grid cell reads that cell's HTML back from its text view
 * and previews it in a dialog. Accepting the preview replaces the content frame with GiocaSerie,
 * passing the HTML and a one-based position.
 */
package it.app.mytombolafreefree.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData.Item;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.adapter.CustomGridAdapter;
import it.app.mytombolafreefree.utils.GeneraCartelle;
import it.app.mytombolafreefree.utils.GlobalVariables;

import java.util.ArrayList;

public class GeneraSerie extends Fragment {
	private RelativeLayout id_gs;
	private Button button_gc, share, button_no, button_yes;
	private String cartellaHtml;
	private WebView webView;
	private Dialog dialog;
	private AlertDialog.Builder alertDialogBuilder;
	private GridView griglia;
	private ArrayList<Item> gridArrayDB;
	private ArrayList<Item> gridIdDB;
	String[] id_serie = new String[99];
	/**
	 * Counts every tap of the generate button, refused ones included, so once any tap has happened
	 * every later tap needs the unlock.
	 */
	private int count_gc = 0;
	private LinearLayout id_view, desc;
	private Fragment main_content;
	private Bundle args;
	private TextView desc_txt;
	private String cartelleHtml;
	private View v;

	public GeneraSerie() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.cartelle, container, false);
		id_gs = (RelativeLayout) v.findViewById(R.id.id_gs);
		id_gs.setBackgroundColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).getbackground()));
		gridArrayDB = new ArrayList<Item>();
		gridIdDB = new ArrayList<Item>();
		griglia = (GridView) v.findViewById(R.id.gridView1);
		desc = (LinearLayout) v.findViewById(R.id.layouttext);

		boolean add = false;
		if (add) {
			griglia.setAdapter(new CustomGridAdapter(getActivity(), R.layout.grid,
					gridArrayDB, gridIdDB));
		}

		button_gc = (Button) v.findViewById(R.id.button_gc);

		button_gc.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// after the first card, further ones need the unlock
				if (count_gc > 0 && !((GlobalVariables) getActivity().getApplication()).getunlock()) {
					alertUnlock();
				} else {
					GeneraCartelle gc = new GeneraCartelle();
					cartellaHtml = gc.Start(getActivity());
					// Both lists grow together, one entry per generated item, with "A" as the id
					// of every entry; a new adapter is built on each add rather than notifying the
					// old one.
					gridArrayDB.add(new Item(cartellaHtml));
					griglia.setVisibility(View.VISIBLE);
					gridIdDB.add(new Item("A"));
					griglia.setAdapter(new CustomGridAdapter(getActivity(), R.layout.grid,
							gridArrayDB, gridIdDB));
				}
				// Incremented after both branches, so the first tap is free and the count keeps
				// rising even when the alert is shown.
				count_gc++;
			}
		});
		// Capture GridView item click
		griglia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The HTML comes from the cell view, not from gridArrayDB, so this relies on the
				// adapter putting it in the view with id html.
				TextView textView = (TextView) v.findViewById(R.id.html);
				showDialog(textView.getText().toString(), position);
			}
		});
		return v;
	}

	/**
	 * Adding to the back stack means the back button returns from the replacing fragment to this
	 * screen.
	 */
	public void switchFragment(Fragment fragment) {
		getActivity().getSupportFragmentManager().beginTransaction().
				replace(R.id.content_frame, fragment).addToBackStack(null).commit();
	}

	/**
	 * Builds a new dialog on each call and overwrites the dialog and button fields, so only the
	 * latest dialog is reachable through them.
	 */
	private void showDialog(final String cartella, final int position) {
		dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.serie_generata);
		id_view = (LinearLayout) dialog.findViewById(R.id.id_view);
		id_view.setBackgroundColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).getbackground()));
		button_no = (Button) dialog.findViewById(R.id.button_no);
		button_yes = (Button) dialog.findViewById(R.id.button_yes);
		share = (Button) dialog.findViewById(R.id.button);
		webView = (WebView) dialog.findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		button_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike generating, sharing is blocked even for the first item when the unlock
				// flag is false.
				if (!((GlobalVariables) getActivity().getApplication()).getunlock()) {
					alertUnlock();
				} else {
					shareCartella(cartella);
				}
			}
		});
		button_yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				main_content = new GiocaSerie();
				args = new Bundle();
				args.putString("cartella", cartella);
				// The zero-based grid position is shifted by one, so the first cell, position 0,
				// is passed as 1.
				args.putInt("position", (position + 1));
				main_content.setArguments(args);
				if (main_content != null) {
					switchFragment(main_content);
				}
				dialog.cancel();
			}
		});
		// With the asset base URL, relative references inside the HTML resolve to files in the
		// app's assets folder.
		webView.loadDataWithBaseURL("file:///android_asset/",
				cartella, "text/html", "UTF-8", null);
		dialog.show();
	}

	private void shareCartella(String cartella) {
		/** Share Cartella */
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide what to do with
		// it.
		share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)
				+ " - " + "Android");
		share.putExtra(Intent.EXTRA_TEXT, cartella);
		// The chooser lets the user pick any app accepting plain text, titled with the app name.
		startActivity(Intent.createChooser(share, getString(R.string.app_name)));
	}

	private void alertUnlock() {
		alertDialogBuilder = new AlertDialog.Builder(getActivity());
		// Not cancelable, so the user must press OK; the empty listener only lets the button
		// dismiss the alert.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialogBuilder.setMessage(getActivity().getString(R.string.unlock));
		alertDialogBuilder.show();
	}
}

/*
 * Credits screen fragment that inflates the credits layout and paints its root with the app-wide
 * background colour held by the Application object. It fills the credit texts from string
 * resources and opens the configured URL in an external viewer when the second button is tapped.
 */
package it.app.mytombolafreefree.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class Crediti extends Fragment {
	private Button crediti,facebook;
	private TextView voce,disegni;
	private RelativeLayout id_c;
	private View v;
	private Intent i;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.crediti, container, false);
		id_c = (RelativeLayout) v.findViewById(R.id.id_c);
		// Color.parseColor throws IllegalArgumentException on an unparsable string, so the
		// background value kept in GlobalVariables must be a valid colour string.
		id_c.setBackgroundColor(Color.parseColor(((GlobalVariables) getActivity().getApplication()).getbackground()));
		crediti = (Button) v.findViewById(R.id.button4);
		crediti.setText(getActivity().getString(R.string.crediti_string));

		voce = (TextView) v.findViewById(R.id.textView16);
		disegni = (TextView) v.findViewById(R.id.textView17);
		voce.setText(getActivity().getString(R.string.voce));
		disegni.setText(getActivity().getString(R.string.disegni));

		facebook = (Button) v.findViewById(R.id.button10);

		facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW lets the system pick the handling app; startActivity throws
				// ActivityNotFoundException if no installed app handles the URL.
				i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(getActivity().getString(R.string.url_fb)));
				startActivity(i);
			}
		});
		return v;
	}

}

package it.app.mytombolafreefree.adapter;

import android.content.ClipData.Item;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.app.mytombolafreefree.R;

import java.util.ArrayList;

/**
 * One cell per generated series: the cell names the series and keeps its HTML in the hidden
 * TextView html, which GeneraSerie reads back when the cell is tapped.
 */
public class CustomGridAdapter extends ArrayAdapter<Item> {

	private final int layoutResourceId;

	public CustomGridAdapter(Context context, int layoutResourceId, ArrayList<Item> cards,
			ArrayList<Item> ids) {
		super(context, layoutResourceId, cards);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		((TextView) convertView.findViewById(R.id.serie)).setText(
				getContext().getString(R.string.serie_n) + " " + (position + 1));
		((TextView) convertView.findViewById(R.id.html)).setText(getItem(position).getText());
		return convertView;
	}
}

/*
 * Fills each Smorfia list row from one RowList item, reusing the row view the list recycles and
 * inflating a new one only when none is offered.
 */
package it.app.mytombolafreefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.app.mytombolafreefree.R;

import java.util.List;

/**
 * Rows of the Smorfia list: thumbnail, number, Italian and Neapolitan title. Each row inflates
 * R.layout.row_list, whatever layout the caller hands in.
 */
public class AdapterList extends ArrayAdapter<RowList> {

	public AdapterList(Context context, int resource, List<RowList> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false leaves adding the row to the ListView. A recycled row
		// is reused as it is, and all four fields below are rewritten, so nothing from its earlier
		// position is left showing.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_list, parent, false);
		}
		// The item comes from the list passed to the constructor. A null entry there would throw
		// on the first getter.
		RowList item = getItem(position);
		((ImageView) convertView.findViewById(R.id.row_image)).setImageResource(item.getImageId());
		((TextView) convertView.findViewById(R.id.row_numero)).setText(item.getNumero());
		((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.row_dialetto)).setText(item.getTitleDialetto());
		return convertView;
	}
}

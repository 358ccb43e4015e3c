/*
 * Builds its own view tree in code, a vertical LinearLayout of a preview strip, three seek bars
 * and an OK button, with no layout resource. The dialog listens to all three bars, so moving any
 * of them recomputes the colour from the three progress values and repaints the preview. OK reads
 * the same colour, hands it to the listener and dismisses.
 */
package it.app.mytombolafreefree.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import it.app.mytombolafreefree.R;

/**
 * Lets the user pick any colour with a red, a green and a blue bar that start at the initial
 * colour; a preview shows the colour, and OK hands it to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	private final SeekBar red, green, blue;
	private final View preview;

	public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		// The width and height passed to addView are in pixels, so the strip is 120 px tall at any
		// density.
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		// Only the red, green and blue parts of the initial colour are used. color() builds the
		// result with Color.rgb, so the colour handed back is always opaque.
		red = bar(layout, Color.red(initialColor));
		green = bar(layout, Color.green(initialColor));
		blue = bar(layout, Color.blue(initialColor));
		Button ok = new Button(context);
		ok.setText(context.getString(R.string.ok));
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The colour is read from the bars when OK is pressed, not cached from the last
				// change.
				listener.colorSelected(color());
				dismiss();
			}
		});
		layout.addView(ok);
		setContentView(layout);
		// bar() sets each progress before it attaches the listener, so no callback fires while a
		// later bar is still null. This one manual call paints the initial colour once all three
		// bars exist.
		onProgressChanged(null, 0, false);
	}

	private SeekBar bar(LinearLayout layout, int value) {
		SeekBar bar = new SeekBar(getContext());
		// A range of 0 to 255 matches one colour channel, so the progress is used as the channel
		// value unchanged.
		bar.setMax(255);
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(this);
		layout.addView(bar);
		return bar;
	}

	/**
	 * For example, bars at 18, 52 and 86 give 0xFF123456.
	 */
	private int color() {
		return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The arguments are ignored, and the colour is always read from all three bars. That is
		// why the constructor can pass a null bar.
		preview.setBackgroundColor(color());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

package it.app.mytombolafreefree.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.app.mytombolafreefree.R;

/**
 * Fragment that keeps a direct field for every view it touches in its layout. Every field stays
 * null until initView runs. Each field then points at the view tree passed in last, so after that
 * view is recreated the fields must be bound again before use.
 */
public class GiocaSerie extends Fragment {

    /**
     * The number N in cancellaN, cN and txt_cartellaN is meant to line up: initView binds each one
     * to the layout id ending in the same number.
     */
    private Button cancella1, cancella2, cancella3, cancella4, cancella5, cancella6, gioca;
    private RelativeLayout c1, c2, c3, c4, c5, c6;
    private TextView s1r1c1, s1r1c2, s1r1c3, s1r1c4, s1r1c5, s1r1c6, s1r1c7, s1r1c8, s1r1c9, s1r2c1, s1r2c2, s1r2c3, s1r2c4, s1r2c5, s1r2c6, s1r2c7, s1r2c8, s1r2c9, s1r3c1, s1r3c2, s1r3c3, s1r3c4, s1r3c5, s1r3c6, s1r3c7, s1r3c8, s1r3c9;
    private TextView s2r1c1, s2r1c2, s2r1c3, s2r1c4, s2r1c5, s2r1c6, s2r1c7, s2r1c8, s2r1c9, s2r2c1, s2r2c2, s2r2c3, s2r2c4, s2r2c5, s2r2c6, s2r2c7, s2r2c8, s2r2c9, s2r3c1, s2r3c2, s2r3c3, s2r3c4, s2r3c5, s2r3c6, s2r3c7, s2r3c8, s2r3c9;
    private TextView s3r1c1, s3r1c2, s3r1c3, s3r1c4, s3r1c5, s3r1c6, s3r1c7, s3r1c8, s3r1c9, s3r2c1, s3r2c2, s3r2c3, s3r2c4, s3r2c5, s3r2c6, s3r2c7, s3r2c8, s3r2c9, s3r3c1, s3r3c2, s3r3c3, s3r3c4, s3r3c5, s3r3c6, s3r3c7, s3r3c8, s3r3c9;
    private TextView s4r1c1, s4r1c2, s4r1c3, s4r1c4, s4r1c5, s4r1c6, s4r1c7, s4r1c8, s4r1c9, s4r2c1, s4r2c2, s4r2c3, s4r2c4, s4r2c5, s4r2c6, s4r2c7, s4r2c8, s4r2c9, s4r3c1, s4r3c2, s4r3c3, s4r3c4, s4r3c5, s4r3c6, s4r3c7, s4r3c8, s4r3c9;
    private TextView s5r1c1, s5r1c2, s5r1c3, s5r1c4, s5r1c5, s5r1c6, s5r1c7, s5r1c8, s5r1c9, s5r2c1, s5r2c2, s5r2c3, s5r2c4, s5r2c5, s5r2c6, s5r2c7, s5r2c8, s5r2c9, s5r3c1, s5r3c2, s5r3c3, s5r3c4, s5r3c5, s5r3c6, s5r3c7, s5r3c8, s5r3c9;
    private TextView s6r1c1, s6r1c2, s6r1c3, s6r1c4, s6r1c5, s6r1c6;

    // Binds the cancel and play buttons, the six card layouts, their titles and all number cells.
    private void initView(View v) {
        // findViewById searches only v and its descendants and returns null when the id is absent.
        // So v must be the root that contains every id below. A missing id leaves its field null
        // and only fails at first use, while a view of another type under the same id throws
        // ClassCastException right here.
        cancella1 = (Button) v.findViewById(R.id.cancel_cartella1);
        cancella2 = (Button) v.findViewById(R.id.cancel_cartella2);
        cancella3 = (Button) v.findViewById(R.id.cancel_cartella3);
        cancella4 = (Button) v.findViewById(R.id.cancel_cartella4);
        cancella5 = (Button) v.findViewById(R.id.cancel_cartella5);
        cancella6 = (Button) v.findViewById(R.id.cancel_cartella6);
        gioca = (Button) v.findViewById(R.id.button_gioca);
        // Cartella1 to Cartella6 are cast to RelativeLayout, so the layout must declare them as
        // that class, not just any ViewGroup.
        c1 = (RelativeLayout) v.findViewById(R.id.Cartella1);
        c2 = (RelativeLayout) v.findViewById(R.id.Cartella2);
        c3 = (RelativeLayout) v.findViewById(R.id.Cartella3);
        c4 = (RelativeLayout) v.findViewById(R.id.Cartella4);
        c5 = (RelativeLayout) v.findViewById(R.id.Cartella5);
        c6 = (RelativeLayout) v.findViewById(R.id.Cartella6);
        // The first title uses the id textView with no number, while the rest use textView2 to
        // textView6. If these ids are renamed in the layout, this pairing has to be updated by
        // hand.
        txt_cartella1 = (TextView) v.findViewById(R.id.textView);
        txt_cartella2 = (TextView) v.findViewById(R.id.textView2);
        txt_cartella3 = (TextView) v.findViewById(R.id.textView3);
        txt_cartella4 = (TextView) v.findViewById(R.id.textView4);
        txt_cartella5 = (TextView) v.findViewById(R.id.textView5);
        txt_cartella6 = (TextView) v.findViewById(R.id.textView6);
        // Each cell field is bound to the id of exactly the same name, for example s1r2c5 to
        // R.id.s1r2c5. Each prefix block is 27 lookups: 3 r values times 9 c values. Six blocks
        // give 162 cells; with 7 buttons, 6 layouts and 6 titles that is 181 lookups per call.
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

        // Same 27-lookup pattern as the block above. The lookups don't depend on each other, so
        // their order within and across blocks doesn't matter.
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

        // Like the other blocks, this one expects all 27 ids, from s6r1c1 to s6r3c9, to be present
        // in v.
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
}

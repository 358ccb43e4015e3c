package it.app.mytombolafreefree.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.app.mytombolafreefree.R;
import it.app.mytombolafreefree.utils.GlobalVariables;

/**
 * Fragment that shows the six cartelle of one series. Each cartella is a grid of 3 rows by 9
 * cells, with a title and a coloured container.
 */
public class GiocaSerie extends Fragment {

    /**
     * Cell texts are read by position. setView reads indices 1 to 162, so the array needs at least
     * 163 entries or it throws ArrayIndexOutOfBoundsException. Index 0 is never read here.
     */
    private String[] numeri;
    /**
     * Series number, used only inside the six cartella titles.
     */
    private int n_serie;

    /**
     * Containers whose background is replaced with the cartelle_shape drawable and then
     * recoloured.
     */
    private RelativeLayout c1, c2, c3, c4, c5, c6;
    /**
     * The containers' own background drawables after the cast, so colour changes apply to what is
     * on screen.
     */
    private GradientDrawable back_c1, back_c2, back_c3, back_c4, back_c5, back_c6;

    // *--------------------------------* DICHIARO LE VAR PER LE CELLE *--------------------------------*
    // ** serie 1 **
    // riga 1 celle
    private TextView s1r1c1, s1r1c2, s1r1c3, s1r1c4, s1r1c5, s1r1c6, s1r1c7, s1r1c8, s1r1c9;
    // riga 2 celle
    private TextView s1r2c1, s1r2c2, s1r2c3, s1r2c4, s1r2c5, s1r2c6, s1r2c7, s1r2c8, s1r2c9;
    // riga 3 celle
    private TextView s1r3c1, s1r3c2, s1r3c3, s1r3c4, s1r3c5, s1r3c6, s1r3c7, s1r3c8, s1r3c9;

    // ** serie 2 **
    // riga 1 celle
    private TextView s2r1c1, s2r1c2, s2r1c3, s2r1c4, s2r1c5, s2r1c6, s2r1c7, s2r1c8, s2r1c9;

    // riga 2 celle
    private TextView s2r2c1, s2r2c2, s2r2c3, s2r2c4, s2r2c5, s2r2c6, s2r2c7, s2r2c8, s2r2c9;
    // riga 3 celle
    private TextView s2r3c1, s2r3c2, s2r3c3, s2r3c4, s2r3c5, s2r3c6, s2r3c7, s2r3c8, s2r3c9;

    // ** serie 3 **
    // riga 1 celle
    private TextView s3r1c1, s3r1c2, s3r1c3, s3r1c4, s3r1c5, s3r1c6, s3r1c7, s3r1c8, s3r1c9;
    // riga 2 celle
    private TextView s3r2c1, s3r2c2, s3r2c3, s3r2c4, s3r2c5, s3r2c6, s3r2c7, s3r2c8, s3r2c9;
    // riga 3 celle
    private TextView s3r3c1, s3r3c2, s3r3c3, s3r3c4, s3r3c5, s3r3c6, s3r3c7, s3r3c8, s3r3c9;

    // ** serie 4 **
    // riga 1 celle
    private TextView s4r1c1, s4r1c2, s4r1c3, s4r1c4, s4r1c5, s4r1c6, s4r1c7, s4r1c8, s4r1c9;
    // riga 2 celle
    private TextView s4r2c1, s4r2c2, s4r2c3, s4r2c4, s4r2c5, s4r2c6, s4r2c7, s4r2c8, s4r2c9;
    // riga 3 celle
    private TextView s4r3c1, s4r3c2, s4r3c3, s4r3c4, s4r3c5, s4r3c6, s4r3c7, s4r3c8, s4r3c9;

    // ** serie 5 **
    // riga 1 celle
    private TextView s5r1c1, s5r1c2, s5r1c3, s5r1c4, s5r1c5, s5r1c6, s5r1c7, s5r1c8, s5r1c9;
    // riga 2 celle
    private TextView s5r2c1, s5r2c2, s5r2c3, s5r2c4, s5r2c5, s5r2c6, s5r2c7, s5r2c8, s5r2c9;
    // riga 3 celle
    private TextView s5r3c1, s5r3c2, s5r3c3, s5r3c4, s5r3c5, s5r3c6, s5r3c7, s5r3c8, s5r3c9;

    // ** serie 6 **
    // riga 1 celle
    private TextView s6r1c1, s6r1c2, s6r1c3;

    /**
     * Fills every cell, titles each cartella and colours its container. Cell sXrYcZ takes
     * numeri[27*(X-1) + 9*(Y-1) + Z]. For example, s3r2c1 reads 54 + 9 + 1 = 64 and s6r3c9 reads
     * 135 + 18 + 9 = 162. Every cell, title and container field is dereferenced, so all must be
     * bound before this runs.
     */
    private void setView(){
        // *--------------------------------* SETTO LE CELLE DELLE CARTELLE *--------------------------------*
        // ** Serie 1 **
        // Prima riga
        s1r1c1.setText(numeri[1]);
        // Offsets start at 1, not 0, so each cartella covers 27 consecutive slots: 1-27, 28-54,
        // 55-81, 82-108, 109-135 and 136-162.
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
        // Series 2 starts at 28, exactly 27 cells after the first cartella's start.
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
        s6r3c9.setText(numeri[162]);

        // *--------------------------------* SETTO IL NOME DELLE CARTELLE *--------------------------------*
        txt_cartella1.setText(getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.serie_n) + " " + n_serie +
                " " + getActivity().getString(R.string.cartella_n) + " 1");
        // Each title joins app_name, " - ", the serie_n label, n_serie, the cartella_n label and
        // the cartella position. With n_serie 4, the second title reads "<app_name> - <serie_n> 4
        // <cartella_n> 2". Only the trailing position differs between the six.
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
        // cartelle_shape is looked up by name on every call. getIdentifier returns 0 when no
        // drawable of that name exists in the package.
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

        // The backgrounds must be set above before this read. The cast needs cartelle_shape to
        // inflate as a GradientDrawable (a shape drawable); any other drawable type throws
        // ClassCastException.
        back_c1 = (GradientDrawable) c1.getBackground();
        // The application object must be a GlobalVariables, or the cast throws ClassCastException.
        // getbckCartelle must return a string Color.parseColor accepts, such as "#RRGGBB" or a
        // colour name; otherwise IllegalArgumentException is thrown. The stroke width 5 is in
        // pixels, and the stroke uses the same colour as the fill, so the border is not visible
        // apart from the body.
        back_c1.setStroke(5, Color.parseColor(((GlobalVariables) getActivity().getApplication()).
                getbckCartelle()));
        // Fill and stroke share one colour value, so changing only one of them makes the border
        // stand out.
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

}

/*
 * Builds one HTML page of six tombola cards, spreading the numbers 1 to 90 over them so that each
 * number lands on exactly one card. Start first asks matriceUrne for a 9x11 matrix whose row c
 * holds the numbers of decade c in random order. It then asks novantaindici for 90 column indices:
 * six blocks of fifteen, each split into three rows of five distinct columns. Each creaCartella
 * call pops fifteen indices from the end of that list, takes the next number of the matching
 * decade for each one, sorts the card's columns through ordinamentoVerticale and appends the table
 * to the static cartellaHtml. The matrix and the list are used up as cards are built, so both must
 * be fresh for every page, and Start must initialise cartellaHtml before any card is appended.
 */
package it.app.mytombolafreefree.utils;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;

import java.lang.reflect.Array;
import java.util.Random;
import java.util.TreeSet;

public class GeneraCartelle {
    /**
     * Page being assembled, shared by Start, which resets it, and creaCartella, which appends to
     * it; being static, it holds only one page at a time.
     */
    static String cartellaHtml=null;
    /**
     * Single generator used for every random draw in the class; Start replaces it on each call.
     */
    static Random rg=new Random();
    /**
     * Returns the finished page: a style header whose background comes from the application
     * object, then six numbered cards. The application must be a GlobalVariables or the cast
     * fails.
     */
    public String Start(FragmentActivity myActivity) {

        rg = new Random();
        // Built again on each call because creaCartella removes numbers from its rows as they are
        // placed.
        int [][] matriceUrna=matriceUrne();
        int [] indiciDaEstrarre=novantaindici();

        cartellaHtml="<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'><html xmlns='http://www.w3.org/1999/xhtml'><head>";
        cartellaHtml+="<style type='text/css'>body {background: "+((GlobalVariables) myActivity.getApplication()).getbackground() +";}" +
                ".Cartelle table{background-color: #ffffff;border:1px solid #000000;text-align:center;}" +
                ".Cartelle td{border:1px solid #000000;width:30px;height:30px;}" +
                "h1{text-align:center;font-size:20px;}" +
                "</style><body>";


        // Six cards use 6 × 15 = 90 indices. Each call returns the list fifteen shorter, so card 1
        // reads slots 89 to 75 and card 6 reads slots 14 to 0.
        for (int j=0;j<6;j++) {
            cartellaHtml+="<h1>N° "+(j+1)+"</h1>";
            indiciDaEstrarre=creaCartella(matriceUrna,indiciDaEstrarre);
        }



        return cartellaHtml;
    }
    /**
     * Returns 90 column indices from 0 to 8. Every block of fifteen starts with 0..8 once each,
     * then draws six more without replacement from a pool of 36. The pool holds three 0s, four
     * each of 1 to 7 and five 8s, so the totals per column are 9, 10 and 11. These match the sizes
     * of 1–9, 10–19 … 70–79 and 80–90.
     */
    public static int [] novantaindici() {
        // Se due indici vicini coincidono si ricomincia da capo
        ricomincia:
        while (true) {
            // indicepartenza and indicefine bound the slots being filled; menoquindici is
            // subtracted so that every block's fixed part holds 0..8 again.
            int indicepartenza=0;
            int indicefine=9;
            int menoquindici=0;
            int [] novantaIndici=new int[90];
            // Rebuilt at every restart, so a failed attempt never leaves the pool short.
            int [] indiciRimasti={0,0,0,1,1,1,1,2,2,2,2,3,3,3,3,4,4,4,4,5,5,5,5,6,6,6,6,7,7,7,7,8,8,8,8,8};
            for (int i=0;i<6;i++) {
                for (int j=indicepartenza;j<indicefine;j++) {
                    novantaIndici[j]=j-(menoquindici);
                }
                // Moves to the first random triple of the block: slots 9 to 11 for the first
                // block.
                indicepartenza+=9;indicefine+=3;
                for(int k=indicepartenza;k<indicefine;k++) {
                    int indicerand=rg.nextInt(indiciRimasti.length);
                    novantaIndici[k]=indiciRimasti[indicerand];

                    // A draw equal to one of the two slots before it discards the whole attempt,
                    // array and pool included. For the first draw of a triple, only the k-2 test
                    // applies, and it reaches back into the earlier slots.
                    if (k>indicepartenza &&novantaIndici[k]==novantaIndici[k-1]) {
                        indicerand=rg.nextInt(indiciRimasti.length);
                        novantaIndici[k]=indiciRimasti[indicerand];continue ricomincia;
                    }  if (k+1>indicepartenza &&novantaIndici[k]==novantaIndici[k-2]) {
                        indicerand=rg.nextInt(indiciRimasti.length);
                        novantaIndici[k]=indiciRimasti[indicerand];continue ricomincia;
                    }

                    // Removes the drawn entry by shifting the tail left. The last element is then
                    // a copy, which resizeArray drops because it keeps only the first length-1
                    // entries.
                    for (int x=indicerand;x<indiciRimasti.length-1;x++) {
                        indiciRimasti[x]=indiciRimasti[x+1];
                    }

                    indiciRimasti=(int[]) resizeArray(indiciRimasti, indiciRimasti.length-1);

                }
                // Second random triple: slots 12 to 14 for the first block.
                indicepartenza+=3;indicefine+=3;
                for(int l=indicepartenza;l<indicefine;l++) {
                    int indicerand=rg.nextInt(indiciRimasti.length);
                    novantaIndici[l]=indiciRimasti[indicerand];

                    if (l>indicepartenza && novantaIndici[l]==novantaIndici[l-1]) {
                        indicerand=rg.nextInt(indiciRimasti.length);
                        novantaIndici[l]=indiciRimasti[indicerand];continue ricomincia;
                    } if (l+1>indicepartenza &&novantaIndici[l]==novantaIndici[l-2]) {
                        indicerand=rg.nextInt(indiciRimasti.length);
                        novantaIndici[l]=indiciRimasti[indicerand];continue ricomincia;
                    }
                    for (int y=indicerand;y<indiciRimasti.length-1;y++) {
                        indiciRimasti[y]=indiciRimasti[y+1];

                    }
                    indiciRimasti=(int[]) resizeArray(indiciRimasti, indiciRimasti.length-1);

                }
                // Advances to the next block. The window becomes 15 to 24 and the offset 15, so
                // slots 15 to 23 get 0..8 again. After six passes all 36 pool entries are used.
                indicepartenza+=3;indicefine+=9;menoquindici+=15;

            }
            return shuffleIndici(novantaIndici);
        }

    }

    /**
     * For each block of fifteen, shuffles a copy until slots 0–4, 5–9 and 10–14 each hold five
     * different columns, then writes it back in place. Each group of five becomes one card row, so
     * no row gets two numbers in the same column.
     */
    private static int[] shuffleIndici(int[] novantaIndici) {
        int [] quindiciIndici=new int[15];
        int cartella=0;
        for (int k=0; k<6;k++) {
            for(int i=0;i<15;i++) {
                quindiciIndici[i]=novantaIndici[i+cartella];
            }
            // One pass swaps every slot with a random slot. The pass repeats while the condition
            // finds any repeat inside a group of five.
            do
            for (int i = 0; i < 15; i++) {
                int randomPosition = rg.nextInt(quindiciIndici.length);
                int temp = quindiciIndici[i];
                quindiciIndici[i] = quindiciIndici[randomPosition];
                quindiciIndici[randomPosition] = temp;
            }
            while (quindiciIndici[0]==quindiciIndici[1] || quindiciIndici[0]==quindiciIndici[2] || quindiciIndici[0]==quindiciIndici[3] || quindiciIndici[0]==quindiciIndici[4] ||
                    quindiciIndici[1]==quindiciIndici[2] || quindiciIndici[1]==quindiciIndici[3] || quindiciIndici[1]==quindiciIndici[4] ||
                    quindiciIndici[2]==quindiciIndici[3] || quindiciIndici[2]==quindiciIndici[4] ||
                    quindiciIndici[3]==quindiciIndici[4] ||
                    quindiciIndici[5]==quindiciIndici[6] || quindiciIndici[5]==quindiciIndici[7] || quindiciIndici[5]==quindiciIndici[8] || quindiciIndici[5]==quindiciIndici[9] ||
                    quindiciIndici[6]==quindiciIndici[7] || quindiciIndici[6]==quindiciIndici[8] || quindiciIndici[6]==quindiciIndici[9] ||
                    quindiciIndici[7]==quindiciIndici[8] || quindiciIndici[7]==quindiciIndici[9] ||
                    quindiciIndici[8]==quindiciIndici[9] ||
                    quindiciIndici[10]==quindiciIndici[11] || quindiciIndici[10]==quindiciIndici[12] || quindiciIndici[10]==quindiciIndici[13] || quindiciIndici[10]==quindiciIndici[14] ||
                    quindiciIndici[11]==quindiciIndici[12] || quindiciIndici[11]==quindiciIndici[13] || quindiciIndici[11]==quindiciIndici[14] ||
                    quindiciIndici[12]==quindiciIndici[13] || quindiciIndici[12]==quindiciIndici[14] ||
                    quindiciIndici[13]==quindiciIndici[14]);
            for(int i=0;i<15;i++) {
                novantaIndici[i+cartella]=quindiciIndici[i];
            }
            // Offset of the next block: 0, 15, 30, 45, 60, 75.
            cartella+=15;

        }
        return novantaIndici;
    }
    /**
     * Returns a 9x11 matrix in which row c lists every number of decade c in random order, with
     * unused trailing cells left 0. Each loop draws from 1 up to its decade's top and rejects
     * values already in ts. Since all lower numbers are already in ts, only the current decade can
     * be accepted. For example, the i = 9..18 loop draws from 1 to 19, but 1 to 9 are taken, so it
     * yields exactly 10 to 19.
     */
    @SuppressLint("UseValueOf")
    public static int [][] matriceUrne() {
        TreeSet<Integer> ts=new TreeSet<Integer>();
        // Scratch only; the result lives in matriceUrna, and ts is what prevents repeats.
        int [] numero=new int[90];
        int [][]  matriceUrna=new int[9][11];
        for (int i =0; i < 9; i++) {
            numero[i] = rg.nextInt(9) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(9) + 1;
            }
            matriceUrna[0][i]=numero[i];}
        for (int i =9; i < 19; i++) {
            numero[i] = rg.nextInt(19) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(19) + 1;
            }
            matriceUrna[1][i-9]=numero[i];}
        for (int i =19; i < 29; i++) {
            numero[i] = rg.nextInt(29) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(29) + 1;
            }
            matriceUrna[2][i-19]=numero[i];}
        for (int i =29; i < 39; i++) {
            numero[i] = rg.nextInt(39) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(39) + 1;
            }
            matriceUrna[3][i-29]=numero[i];}
        for (int i =39; i < 49; i++) {
            numero[i] = rg.nextInt(49) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(49) + 1;
            }
            matriceUrna[4][i-39]=numero[i];}
        for (int i =49; i < 59; i++) {
            numero[i] = rg.nextInt(59) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(59) + 1;
            }
            matriceUrna[5][i-49]=numero[i];}
        for (int i =59; i < 69; i++) {
            numero[i] = rg.nextInt(69) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(69) + 1;
            }
            matriceUrna[6][i-59]=numero[i];}
        for (int i =69; i < 79; i++) {
            numero[i] = rg.nextInt(79) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(79) + 1;
            }
            matriceUrna[7][i-69]=numero[i];}
        // Eleven draws, 80 to 90, so this is the only row that fills all 11 cells.
        for (int i =79; i < 90; i++) {
            numero[i] = rg.nextInt(90) + 1;
            while (!ts.add(new Integer(numero[i]))) {
                numero[i] = rg.nextInt(90) + 1;
            }
            matriceUrna[8][i-79]=numero[i];}
        return matriceUrna;
    }

    /**
     * Appends one card to cartellaHtml and returns the index list minus the fifteen entries it
     * used. Each row takes five indices from the end of the list. For a column index c it places
     * matriceUrna[c][0], the head of that decade's queue, and then removes that head.
     */
    public static int [] creaCartella(int [][] matriceUrna,int[] indiciDaEstrarre) {
        int [] primaRiga=new int[9];
        int [] secondaRiga=new int[9];
        int [] terzaRiga=new int[9];
        for (int i = 0;i<5;i++) {
            // The range tests pick the slot from the number's decade. Because row c of the matrix
            // holds only decade c, the slot always equals c: c = 4 with head 47 fills
            // primaRiga[4]. Slots not filled stay 0, shown as blank.
            if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<10) {
                primaRiga[0]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>9 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<20) {
                primaRiga[1]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>19 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<30) {
                primaRiga[2]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>29 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<40) {
                primaRiga[3]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>39 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<50) {
                primaRiga[4]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>49 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<60) {
                primaRiga[5]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>59 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<70) {
                primaRiga[6]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>69 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<80) {
                primaRiga[7]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>79 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<91) {
                primaRiga[8]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            } for (int k=0;k<10;k++) {
                matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1];
                if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]==matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]) {
                    matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]=0;
                }
            }indiciDaEstrarre=(int[]) resizeArray(indiciDaEstrarre, indiciDaEstrarre.length-1);
        }
        // Second row, using the next five indices from the end of the list.
        for (int i = 0;i<5;i++) {
            if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<10) {
                secondaRiga[0]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>9 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<20) {
                secondaRiga[1]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>19 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<30) {
                secondaRiga[2]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>29 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<40) {
                secondaRiga[3]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>39 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<50) {
                secondaRiga[4]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>49 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<60) {
                secondaRiga[5]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>59 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<70) {
                secondaRiga[6]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>69 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<80) {
                secondaRiga[7]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>79 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<91) {
                secondaRiga[8]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            } for (int k=0;k<10;k++) {
                matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1];
                if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]==matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]) {
                    matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]=0;
                }
            }  indiciDaEstrarre=(int[]) resizeArray(indiciDaEstrarre, indiciDaEstrarre.length-1);
        }
        // Third row, using the last five indices of this card's block.
        for (int i = 0;i<5;i++) {
            if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<10) {
                terzaRiga[0]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>9 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<20) {
                terzaRiga[1]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>19 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<30) {
                terzaRiga[2]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>29 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<40) {
                terzaRiga[3]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>39 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<50) {
                terzaRiga[4]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>49 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<60) {
                terzaRiga[5]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>59 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<70) {
                terzaRiga[6]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>69 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<80) {
                terzaRiga[7]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            }  if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]>79 && matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0]<91) {
                terzaRiga[8]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][0];
            } for (int k=0;k<10;k++) {
                matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]=matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1];
                if (matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k]==matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]) {
                    matriceUrna[indiciDaEstrarre[indiciDaEstrarre.length-1]][k+1]=0;
                }} indiciDaEstrarre=(int[]) resizeArray(indiciDaEstrarre, indiciDaEstrarre.length-1);
        } int [][] cartellaFinita=ordinamentoVerticale(primaRiga,secondaRiga,terzaRiga);

        // Renders the 3x9 grid row by row.
        cartellaHtml+="<table align='center'><!-- Cartella --><td><div class='Cartelle'><table>";
        for(int y=0;y<3;y++) {
            cartellaHtml+="<tr>";
            for (int x=0;x<9;x++) {
                // A 0 marks a column this row does not use, so the cell is left empty.
                if (cartellaFinita[y][x]==0) {
                    cartellaHtml+="<td></td>";continue;
                }
                cartellaHtml+="<td>"+cartellaFinita[y][x]+"</td>";
            }
            cartellaHtml+="</tr>";
        }

        cartellaHtml+="</table></div></td></table></head></body></html>";
        // The caller must pass this back for the next card; after the sixth card it is empty.
        return indiciDaEstrarre;

    }
    /**
     * Merges the three rows into a 3x9 grid and sorts each column from top to bottom among its
     * non-zero cells, leaving blanks where they are. A column with one number or none is left as
     * it is.
     */
    public static int [][] ordinamentoVerticale(int[] primaRiga, int[] secondaRiga, int[] terzaRiga) {
        int [][] cartellaFinita=new int [3][9];
        int temp=0;
        for (int i =0;i<9;i++) {
            cartellaFinita[0][i]=primaRiga[i];
            cartellaFinita[1][i]=secondaRiga[i];
            cartellaFinita[2][i]=terzaRiga[i];
            // Each branch moves the smallest value to the top, then orders the lower two. Once one
            // branch has run, the top is the minimum, so the later tests fail. For example, 25,
            // 21, 28 takes the second branch and becomes 21, 25, 28.
            if (cartellaFinita[0][i]!=0 && cartellaFinita[1][i]!=0 && cartellaFinita[2][i]!=0)
            {
                if (cartellaFinita[0][i]<cartellaFinita[2][i] && cartellaFinita[0][i]<cartellaFinita[1][i]) {
                    if (cartellaFinita[1][i]>cartellaFinita[2][i]) {
                        temp=cartellaFinita[1][i];cartellaFinita[1][i]=cartellaFinita[2][i];cartellaFinita[2][i]=temp;}

                }
                if (cartellaFinita[1][i]<cartellaFinita[2][i] && cartellaFinita[1][i]<cartellaFinita[0][i]) {
                    temp=cartellaFinita[0][i];cartellaFinita[0][i]=cartellaFinita[1][i];cartellaFinita[1][i]=temp;
                    if (cartellaFinita[1][i]>cartellaFinita[2][i]) {
                        temp=cartellaFinita[1][i];cartellaFinita[1][i]=cartellaFinita[2][i];cartellaFinita[2][i]=temp;}
                }
                if (cartellaFinita[2][i]<cartellaFinita[1][i] && cartellaFinita[2][i]<cartellaFinita[0][i]) {
                    temp=cartellaFinita[0][i];cartellaFinita[0][i]=cartellaFinita[2][i];cartellaFinita[2][i]=temp;
                    if (cartellaFinita[1][i]>cartellaFinita[2][i]) {
                        temp=cartellaFinita[1][i];cartellaFinita[1][i]=cartellaFinita[2][i];cartellaFinita[2][i]=temp;}
                }
            }
            // Controllo se una cella è 0 e se le altre due non lo sono
            if (cartellaFinita[0][i]==0 && cartellaFinita[1][i]!=0 && cartellaFinita[2][i]!=0) {
                // With the top cell blank, only the two lower cells are ordered: 0, 57, 52 becomes
                // 0, 52, 57.
                if (cartellaFinita[1][i] > cartellaFinita[2][i]) {
                    temp = cartellaFinita[1][i];
                    cartellaFinita[1][i] = cartellaFinita[2][i];
                    cartellaFinita[2][i] = temp; }
            }
            // Middle blank: the outer two are swapped if needed, so 38, 0, 31 becomes 31, 0, 38.
            if (cartellaFinita[1][i]==0 && cartellaFinita[0][i]!=0 && cartellaFinita[2][i]!=0) {
                if (cartellaFinita[0][i] > cartellaFinita[2][i]) {
                    temp = cartellaFinita[0][i];
                    cartellaFinita[0][i] = cartellaFinita[2][i];
                    cartellaFinita[2][i] = temp; }
            }
            // Bottom blank: the upper two are ordered, so 74, 70, 0 becomes 70, 74, 0.
            if (cartellaFinita[2][i]==0 && cartellaFinita[1][i]!=0 && cartellaFinita[0][i]!=0) {
                if (cartellaFinita[0][i] > cartellaFinita[1][i]) {
                    temp = cartellaFinita[0][i];
                    cartellaFinita[0][i] = cartellaFinita[1][i];
                    cartellaFinita[1][i] = temp; }
            }}
        return cartellaFinita;}
    /**
     * Returns a new array with the same component type and length newSize, copying the first
     * min(old, new) elements. Callers pass length-1 to drop the last element.
     */
    private static Object resizeArray (Object oldArray, int newSize) {
        int oldSize = java.lang.reflect.Array.getLength(oldArray);
        Class elementType = oldArray.getClass().getComponentType();
        Object newArray = java.lang.reflect.Array.newInstance(
                elementType,newSize);
        int preserveLength = Math.min(oldSize,newSize);
        if (preserveLength > 0)
            System.arraycopy (oldArray,0,newArray,0,preserveLength);
        return newArray; }}

/*
 * Holds the data for one list row: an image resource id, a number string, a title and a dialect
 * title, set in the constructor and only read through getters afterwards.
 */
package it.app.mytombolafreefree.adapter;

public class RowList {
	private int imageId;
	private String numero;
	private String title;
	private String titleDialetto;

	public RowList(int imageId, String numero, String title, String dialetto) {
		this.imageId = imageId;
		this.numero = numero;
		this.title = title;
		this.titleDialetto = dialetto;
	}

	public int getImageId() {
		return imageId;
	}

	public String getNumero() {
		return numero;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleDialetto() {
		return titleDialetto;
	}
}

/*
 * Enumerates document type codes; value() and fromValue convert to and from the constant name.
 */
package es.gob.ad.registros.sir.gestionEni.bean.metadato;

/**
 * Tipos documentales de la norma ENI.
 */
public enum TipoDocumentalEnum {
	TD01, TD02, TD03, TD04, TD05, TD06, TD07, TD08, TD09, TD10, TD11, TD12, TD13, TD14, TD15, TD16, TD17, TD18, TD19, TD20, TD99;

	public String value() { return name(); }

	/**
	 * An unknown code such as TD21 makes valueOf throw IllegalArgumentException.
	 */
	public static TipoDocumentalEnum fromValue(String valor) { return valueOf(valor); }
}

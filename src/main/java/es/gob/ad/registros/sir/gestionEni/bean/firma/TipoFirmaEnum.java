package es.gob.ad.registros.sir.gestionEni.bean.firma;

/**
 * Tipos de firma de la norma ENI.
 */
public enum TipoFirmaEnum {
	TF01, TF02, TF03, TF04, TF05, TF06;

	public String value() { return name(); }

	/**
	 * valueOf throws IllegalArgumentException for an unknown code and NullPointerException for
	 * null.
	 */
	public static TipoFirmaEnum fromValue(String valor) { return valueOf(valor); }
}

package es.gob.ad.registros.sir.gestionEni.bean.metadato;

/**
 * Estados de elaboracion de la norma ENI.
 */
public enum EstadoElaboracionEnum {
	EE01, EE02, EE03, EE04, EE99;

	public String value() { return name(); }

	/**
	 * Case-sensitive match on the constant name. An unknown code throws IllegalArgumentException.
	 */
	public static EstadoElaboracionEnum fromValue(String valor) { return valueOf(valor); }
}

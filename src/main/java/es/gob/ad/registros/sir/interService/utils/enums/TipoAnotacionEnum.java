package es.gob.ad.registros.sir.interService.utils.enums;

/**
 * Tipos de anotacion de un asiento.
 */
public enum TipoAnotacionEnum {

	/**
	 * prepararAsiento is expected to set this code as cdTpAnotacion.
	 */
	ENVIO("01");

	private final String codigo;

	TipoAnotacionEnum(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() { return codigo; }
}

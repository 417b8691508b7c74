package es.gob.ad.registros.sir.interModel.dao.enums;

/**
 * Indicador de envio de un estado de asiento (EstadoAsiento.itEnvio).
 */
public enum TipoEnvioEnum {

	ASIENTO_PENDIENTE_ENVIO('P'),
	ASIENTO_ENVIADO_REGISTRADO_RECIBIDO_O_EN_ERROR('E');

	/**
	 * Only this character is stored in EstadoAsiento.itEnvio, never the constant name.
	 */
	private final char codigo;

	TipoEnvioEnum(char codigo) {
		this.codigo = codigo;
	}

	public char getCodigo() { return codigo; }
}

package es.gob.ad.registros.sir.interService.utils.enums;

/**
 * Tipos de anexo; el codigo se guarda en Anexo.cdTpDoc.
 */
public enum TipoAnexoEnum {

	/**
	 * The tests expect anexos with code "04" to escape the size and count limits.
	 */
	JUSTIFICANTE_REGISTRO("04");

	private final String codigo;

	TipoAnexoEnum(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() { return codigo; }
}

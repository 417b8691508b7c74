/*
 * Maps each content state of a stored annex to the one-character code kept in Anexo.itContenido
 * and compared in the DAO's queries.
 */
package es.gob.ad.registros.sir.interModel.dao.enums;

/**
 * Estado del contenido de un anexo (Anexo.itContenido).
 */
public enum TipoEstadoContenidoEnum {

	ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU('D'),
	ANEXO_PENDIENTE_DESCARGA('P'),
	ANEXO_EN_PROCESO_DESCARGA('E');

	private final char codigo;

	TipoEstadoContenidoEnum(char codigo) {
		this.codigo = codigo;
	}

	public char getCodigo() { return codigo; }
}

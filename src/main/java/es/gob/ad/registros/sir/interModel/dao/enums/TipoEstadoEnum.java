package es.gob.ad.registros.sir.interModel.dao.enums;

/**
 * Estado de un asiento en una oficina: PE pendiente de envio, PRC procesado, PC recibido y
 * pendiente de confirmar.
 */
public enum TipoEstadoEnum {
	PE, PRC, PC;

	/**
	 * The code is the constant name, so renaming a constant changes the code callers get.
	 */
	public String getCodigo() { return name(); }
}

package es.gob.ad.registros.sir.interService.utils.enums;

/**
 * Estados que se registran en la trazabilidad de un asiento.
 */
public enum EstadoTrazabilidadEnum {
	ENVIO, REGISTRO_ENVIADO, ERROR
}

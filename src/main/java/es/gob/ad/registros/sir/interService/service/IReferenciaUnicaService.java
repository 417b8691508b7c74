package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.soap.refuni.TipoReferenciaDocumento;

/**
 * Referencias unicas de documentos en el repositorio.
 */
public interface IReferenciaUnicaService {

	/**
	 * Throws InterException for bytes that are not a valid reference; isReferenciaUnica turns that
	 * into false.
	 */
	TipoReferenciaDocumento getReferenciaUnica(byte[] referencia) throws InterException;

	/** true si el texto es una referencia unica. */
	boolean isReferenciaUnica(String texto);
}

package es.gob.ad.registros.sir.gestionEni.service;

import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;

/**
 * Lectura de documentos ENI.
 */
public interface IEniService {

	/** Lee el contenido (ValorBinario en base64) y el NombreFormato de un documento ENI. */
	DocumentoEniBean xmlEniToDocumentoEniBean(byte[] xmlEni) throws EniException;
}

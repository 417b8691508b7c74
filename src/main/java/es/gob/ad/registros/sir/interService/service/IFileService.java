package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interService.exception.InterException;

import java.util.Set;

/**
 * Contenido de los anexos en el sistema de ficheros o en CSV storage.
 */
public interface IFileService {

	/**
	 * Reads the whole file into memory. Throws InterException if it cannot be read.
	 */
	byte[] getContenidoFicheroPorRutaDeFs(String ruta) throws InterException;

	/** El fichero de ruta cuando la hay; si no, el contenido guardado en CSV storage con ese csv. */
	byte[] getContenidoAnexo(String ruta, char itContenido, String mime, String csv) throws InterException;

	/**
	 * A null ruta is ignored. A failed delete is not reported.
	 */
	void deleteAnexoDeFs(String ruta);

	/** Borra los ficheros de los anexos; los que no tienen ruta se saltan. */
	void deleteAnexosDeFs(Set<Anexo> anexos);
}

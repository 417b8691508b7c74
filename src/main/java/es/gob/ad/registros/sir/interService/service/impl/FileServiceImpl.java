/*
 * Reads attachment content from a local file path or, when no path is given, from CSV storage
 * through the client service. Also deletes attachment files from disk by path.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.service.ClienteService;
import es.gob.ad.registros.sir.interService.service.IFileService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Contenido de los anexos en el sistema de ficheros o en CSV storage.
 */
@Service("interSirFileService")
public class FileServiceImpl implements IFileService {

	@Resource(name = "interSirClienteService")
	private ClienteService clienteService;

	@Override
	public byte[] getContenidoFicheroPorRutaDeFs(String ruta) throws InterException {
		try {
			// Loads the whole file into memory; any IOException, including a missing file, becomes
			// InterException.
			return Files.readAllBytes(Paths.get(ruta));
		} catch (IOException e) {
			throw new InterException("No se puede leer el fichero " + ruta, e);
		}
	}

	@Override
	public byte[] getContenidoAnexo(String ruta, char itContenido, String mime, String csv) throws InterException {
		// Only a null ruta falls back to CSV storage, and an empty string is tried as a path;
		// itContenido and mime play no part in the choice.
		return ruta != null ? getContenidoFicheroPorRutaDeFs(ruta) : clienteService.getContenidoFicheroDeCsvStorage(csv, null);
	}

	@Override
	public void deleteAnexoDeFs(String ruta) {
		if (ruta != null) {
			// File.delete reports failure only through its return value, which is not read, so the
			// method returns normally whether or not the file was removed.
			new File(ruta).delete();
		}
	}

	@Override
	public void deleteAnexosDeFs(Set<Anexo> anexos) {
		for (Anexo anexo : anexos) {
			deleteAnexoDeFs(anexo.getDsRutaArchivo());
		}
	}
}

// Stand-in for the CSV storage web service: keeps each content in a file named by its CSV in the
// folder that the setting csvStorage.ruta names.
package es.gob.ad.registros.sir.client.csvStorage.service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("csvStorageClientService")
public class CsvStorageClientService {

	@Value("${csvStorage.ruta}")
	private String ruta;

	public void guardar(String csv, byte[] contenido) throws IOException {
		Files.createDirectories(Paths.get(ruta));
		Files.write(fichero(csv), contenido);
	}

	public boolean existe(String csv) {
		return Files.isRegularFile(fichero(csv));
	}

	public byte[] getContenido(String csv) throws IOException {
		return Files.readAllBytes(fichero(csv));
	}

	public boolean isDisponible() {
		File carpeta = new File(ruta);
		return carpeta.isDirectory() || carpeta.mkdirs();
	}

	private Path fichero(String csv) {
		return Paths.get(ruta, csv);
	}
}

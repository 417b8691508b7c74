/*
 * Static helpers over java.io and java.nio.file that strip a file name to its base name, create
 * folder trees, write bytes to a path and test for a regular file.
 */
package es.gob.ad.registros.sir.sirCommons.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Utilidades del sistema de ficheros.
 */
public final class FileUtil {

	private FileUtil() {
	}

	/** Nombre del fichero sin su extension; null para null. */
	public static String getName(String nombreFichero) {
		if (nombreFichero == null) {
			return null;
		}
		// Only the last path segment is kept, so dots in folder names are ignored:
		// "a.b/Informe.PDF" gives "Informe".
		String nombre = new File(nombreFichero).getName();
		int pos = nombre.lastIndexOf('.');
		// Only the last extension is cut, so "x.tar.gz" gives "x.tar", and a name with no dot
		// comes back whole.
		return pos < 0 ? nombre : nombre.substring(0, pos);
	}

	public static void createPath(String ruta) throws IOException {
		Files.createDirectories(Paths.get(ruta));
	}

	public static void saveFile(byte[] contenido, String ruta) throws IOException {
		// The parent folder must already exist, so call createPath first; an existing file is
		// truncated and overwritten.
		Files.write(Paths.get(ruta), contenido);
	}

	public static boolean existFile(String ruta) {
		// False both for a missing path and for a directory.
		return new File(ruta).isFile();
	}
}

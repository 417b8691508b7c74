// Stand-in: error of the CSV storage client.
package es.gob.ad.registros.sir.client.csvStorage.exception;

public class CSVStorageException extends Exception {

	private static final long serialVersionUID = 1L;

	public CSVStorageException(String mensaje) {
		super(mensaje);
	}
}

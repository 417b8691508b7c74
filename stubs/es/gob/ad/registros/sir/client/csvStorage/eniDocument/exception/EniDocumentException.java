// Stand-in: error of the CSV storage client's ENI document reader.
package es.gob.ad.registros.sir.client.csvStorage.eniDocument.exception;

public class EniDocumentException extends Exception {

	private static final long serialVersionUID = 1L;

	public EniDocumentException(String mensaje) {
		super(mensaje);
	}
}

/*
 * Checked exception that carries an error code next to its message; getDescripcion returns the
 * message given to the constructor.
 */
package es.gob.ad.registros.sir.gestionEni.exception;

/**
 * Error al tratar un documento ENI.
 */
public class EniException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String codigo;

	public EniException(String codigo, String descripcion) {
		super(descripcion);
		this.codigo = codigo;
	}

	public String getCodigo() { return codigo; }

	public String getDescripcion() { return getMessage(); }
}

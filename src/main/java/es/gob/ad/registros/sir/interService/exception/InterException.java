/*
 * Checked exception with an error code and a description, built from a CatErrorAppEnum entry, from
 * a raw code and text, or from a wrapped cause.
 */
package es.gob.ad.registros.sir.interService.exception;

import es.gob.ad.registros.sir.interService.exception.codes.CatErrorAppEnum;

/**
 * Excepcion del servicio de intercambio, con codigo y descripcion de error.
 */
public class InterException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String codigo;

	private final String descripcion;

	public InterException(CatErrorAppEnum error) {
		this(error.getCodigo(), error.getDescripcion());
	}

	/** Error del catalogo cuya descripcion lleva los dos parametros dados. */
	public InterException(CatErrorAppEnum error, String parametro1, String parametro2, Throwable causa) {
		// Fills the catalog text with both parameters; e.g. E0116 with X1 and bad gives "El
		// documento ENI no es valido: X1 - bad".
		super(error.getDescripcion(new String[] { parametro1, parametro2 }), causa);
		this.codigo = error.getCodigo();
		this.descripcion = getMessage();
	}

	public InterException(String codigo, String descripcion) {
		super(descripcion);
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public InterException(String mensaje, Throwable causa) {
		super(mensaje, causa);
		// The code stays null for these cause-based errors, so readers of getCodigo must allow
		// null.
		this.codigo = null;
		this.descripcion = mensaje;
	}

	public InterException(Throwable causa) {
		// String.valueOf gives the cause's toString, or the text null for a null cause.
		this(String.valueOf(causa), causa);
	}

	public String getCodigo() { return codigo; }

	public String getDescripcion() { return descripcion; }
}

/*
 * Catalog of application errors whose code is the constant name and whose description is a
 * MessageFormat pattern with zero to three placeholders.
 */
package es.gob.ad.registros.sir.interService.exception.codes;

import java.text.MessageFormat;

/**
 * Catalogo de errores de la aplicacion.
 */
public enum CatErrorAppEnum {

	E0001("Falta el campo obligatorio {0}"),
	E0010("El nombre del fichero no existe"),
	E0011("El nombre del fichero no es valido"),
	E0028("No se ha podido obtener el documento ENI del repositorio"),
	E0041("El codigo de intercambio es obligatorio"),
	E0070("El anexo no tiene nombre de fichero"),
	E0095("El identificador del fichero es obligatorio"),
	E0106("El anexo {0} tiene un tamano de {1} KB, mayor que el maximo permitido de {2} KB"),
	E0107("El tamano total de los anexos, {0} KB, es mayor que el maximo permitido de {1} KB"),
	E0114("El contenido de los anexos no es una referencia unica"),
	E0115("El anexo no tiene tamano y su contenido no esta descargado"),
	E0116("El documento ENI no es valido: {0} - {1}"),
	E0127("El numero de anexos, {0}, es mayor que el maximo permitido de {1}"),
	E0128("No se ha podido descargar el anexo del repositorio"),
	E0129("El anexo no tiene referencia unica");

	private final String descripcion;

	CatErrorAppEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Codes come from name(), so renaming a constant changes the code callers see.
	 */
	public String getCodigo() { return name(); }

	public String getDescripcion() { return descripcion; }

	/** Descripcion con los parametros puestos en su lugar. */
	public String getDescripcion(String[] parametros) {
		// MessageFormat fills {n} from the array; e.g. E0106 with a.pdf, 12000 and 10000 gives "El
		// anexo a.pdf tiene un tamano de 12000 KB, mayor que el maximo permitido de 10000 KB". A
		// placeholder with no matching parameter is left as its literal text.
		return MessageFormat.format(descripcion, (Object[]) parametros);
	}
}

// Stand-in: MTOM content of a document returned by the web services.
package es.gob.aapp.csvstorage.webservices.documentmtom.model.v1;

import javax.activation.DataHandler;

public class ContenidoMtomInfo {

	private final DataHandler contenido;

	public ContenidoMtomInfo(DataHandler contenido) {
		this.contenido = contenido;
	}

	public DataHandler getContenido() { return contenido; }
}

// Stand-in: document part of the web services' responses.
package es.gob.aapp.csvstorage.webservices.documentmtom.model.v1;

public class DocumentoMtomResponse {

	private final ContenidoMtomInfo contenido;

	public DocumentoMtomResponse(ContenidoMtomInfo contenido) {
		this.contenido = contenido;
	}

	public ContenidoMtomInfo getContenido() { return contenido; }
}

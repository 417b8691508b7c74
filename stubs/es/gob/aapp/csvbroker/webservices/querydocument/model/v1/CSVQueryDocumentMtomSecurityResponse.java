// Stand-in: response message of the document producer web service (code, description, document).
package es.gob.aapp.csvbroker.webservices.querydocument.model.v1;

import es.gob.aapp.csvstorage.webservices.documentmtom.model.v1.DocumentoMtomResponse;

public class CSVQueryDocumentMtomSecurityResponse {

	private final String code;
	private final String description;
	private final DocumentoMtomResponse documentoMtomResponse;

	public CSVQueryDocumentMtomSecurityResponse(String code, String description, DocumentoMtomResponse documentoMtomResponse) {
		this.code = code;
		this.description = description;
		this.documentoMtomResponse = documentoMtomResponse;
	}

	public String getCode() { return code; }
	public String getDescription() { return description; }
	public DocumentoMtomResponse getDocumentoMtomResponse() { return documentoMtomResponse; }
}

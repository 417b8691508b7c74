// Stand-in: envelope of the document producer web service's request.
package es.gob.aapp.csvbroker.webservices.querydocument.v1;

import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.UeryDocumentSecurityRequest;

public class CsvQueryDocumentSecurityWSS {

	private UeryDocumentSecurityRequest queryDocumentSecurityRequest;

	public UeryDocumentSecurityRequest getQueryDocumentSecurityRequest() { return queryDocumentSecurityRequest; }
	public void setQueryDocumentSecurityRequest(UeryDocumentSecurityRequest request) { this.queryDocumentSecurityRequest = request; }
}

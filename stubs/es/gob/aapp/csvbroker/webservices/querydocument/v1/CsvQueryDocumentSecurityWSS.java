// Stand-in: envelope of the document producer web service's request.
package es.gob.aapp.csvbroker.webservices.querydocument.v1;

import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.CSVQueryDocumentSecurityRequest;

public class CsvQueryDocumentSecurityWSS {

	private CSVQueryDocumentSecurityRequest queryDocumentSecurityRequest;

	public CSVQueryDocumentSecurityRequest getQueryDocumentSecurityRequest() { return queryDocumentSecurityRequest; }
	public void setQueryDocumentSecurityRequest(CSVQueryDocumentSecurityRequest request) { this.queryDocumentSecurityRequest = request; }
}

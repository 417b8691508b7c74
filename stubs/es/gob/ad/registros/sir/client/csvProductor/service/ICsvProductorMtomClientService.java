// Stand-in: client of the document producer web service.
package es.gob.ad.registros.sir.client.csvProductor.service;

import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.CSVQueryDocumentMtomSecurityResponse;
import es.gob.aapp.csvbroker.webservices.querydocument.v1.CsvQueryDocumentSecurityWSS;
import es.gob.ad.registros.sir.client.csvProductor.utils.configuracion.CsvProductorMtomConfiguration;

public interface ICsvProductorMtomClientService {

	CSVQueryDocumentMtomSecurityResponse csvQueryDocumentSecurity(CsvProductorMtomConfiguration configuration,
			CsvQueryDocumentSecurityWSS request);
}

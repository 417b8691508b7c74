// Stand-in for the document producer web service: the address is a file: folder and the document
// is the file in it named by the request's CSV. Found: code "0" and the content; missing: code
// "1", its description and no document.
package es.gob.ad.registros.sir.client.csvProductor.service.impl;

import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.CSVQueryDocumentMtomSecurityResponse;
import es.gob.aapp.csvbroker.webservices.querydocument.v1.CsvQueryDocumentSecurityWSS;
import es.gob.aapp.csvstorage.webservices.documentmtom.model.v1.ContenidoMtomInfo;
import es.gob.aapp.csvstorage.webservices.documentmtom.model.v1.DocumentoMtomResponse;
import es.gob.ad.registros.sir.client.csvProductor.service.ICsvProductorMtomClientService;
import es.gob.ad.registros.sir.client.csvProductor.utils.configuracion.CsvProductorMtomConfiguration;

import java.io.File;
import java.net.URI;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.springframework.stereotype.Service;

@Service("csvProductorClientService")
public class CsvProductorMtomClientServiceImpl implements ICsvProductorMtomClientService {

	@Override
	public CSVQueryDocumentMtomSecurityResponse csvQueryDocumentSecurity(CsvProductorMtomConfiguration configuration,
			CsvQueryDocumentSecurityWSS request) {
		String csv = request.getQueryDocumentSecurityRequest().getCsv();
		File documento = new File(new File(URI.create(configuration.getWsdl())), csv);
		if (!documento.isFile()) {
			return new CSVQueryDocumentMtomSecurityResponse("1", "No existe el documento con CSV " + csv, null);
		}
		ContenidoMtomInfo contenido = new ContenidoMtomInfo(new DataHandler(new FileDataSource(documento)));
		return new CSVQueryDocumentMtomSecurityResponse("0", "OK", new DocumentoMtomResponse(contenido));
	}
}

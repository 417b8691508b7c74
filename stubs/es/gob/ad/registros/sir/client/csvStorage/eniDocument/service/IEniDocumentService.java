// Stand-in: the CSV storage client's ENI document reader. Each method reads one ENI document into
// "ContenidoBean" [content, format name], "FirmaBean" [signature type, signature] and
// "MetadatosAnexo" [VersionNTI, Identificador, Organo, FechaCaptura as yyyy/MM/dd HH:mm:ss,
// ValorEstadoElaboracion, IdentificadorDocumentoOrigen, TipoDocumental].
package es.gob.ad.registros.sir.client.csvStorage.eniDocument.service;

import es.gob.ad.registros.sir.client.csvStorage.eniDocument.exception.EniDocumentException;
import es.gob.ad.registros.sir.client.csvStorage.exception.CSVStorageException;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IEniDocumentService {

	Map<String, List<byte[]>> generaStringDocEni(File docEni) throws CSVStorageException, EniDocumentException;

	Map<String, List<byte[]>> generaByteDocEni(String docEni) throws CSVStorageException, EniDocumentException;

	Map<String, List<byte[]>> generaAnexoBeanDocEni(byte[] docEni) throws CSVStorageException, EniDocumentException;
}

// Stand-in for the CSV storage client's ENI document reader: reads the document by DOM through
// the project's own ENI parsing; malformed input gives EniDocumentException.
package es.gob.ad.registros.sir.client.csvStorage.eniDocument.service.impl;

import static es.gob.ad.registros.sir.gestionEni.service.impl.EniServiceImpl.texto;

import es.gob.ad.registros.sir.client.csvStorage.eniDocument.exception.EniDocumentException;
import es.gob.ad.registros.sir.client.csvStorage.eniDocument.service.IEniDocumentService;
import es.gob.ad.registros.sir.client.csvStorage.exception.CSVStorageException;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.ad.registros.sir.gestionEni.service.impl.EniServiceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.w3c.dom.Document;

@Service("eniDocumentServiceImpl")
public class EniDocumentServiceImpl implements IEniDocumentService {

	private static final String[] METADATOS = { "VersionNTI", "Identificador", "Organo", "FechaCaptura",
			"ValorEstadoElaboracion", "IdentificadorDocumentoOrigen", "TipoDocumental" };

	private static final int FECHA_CAPTURA = 3;

	@Override
	public Map<String, List<byte[]>> generaStringDocEni(File docEni) throws CSVStorageException, EniDocumentException {
		try {
			return generaAnexoBeanDocEni(Files.readAllBytes(docEni.toPath()));
		} catch (IOException e) {
			throw new CSVStorageException(e.toString());
		}
	}

	@Override
	public Map<String, List<byte[]>> generaByteDocEni(String docEni) throws CSVStorageException, EniDocumentException {
		return generaAnexoBeanDocEni(docEni.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public Map<String, List<byte[]>> generaAnexoBeanDocEni(byte[] docEni) throws CSVStorageException, EniDocumentException {
		try {
			Document documento = EniServiceImpl.leerDocumento(docEni);
			Map<String, List<byte[]>> elementos = new HashMap<>();
			elementos.put("ContenidoBean", Arrays.asList(Base64.getMimeDecoder().decode(texto(documento, "ValorBinario")),
					bytes(documento, "NombreFormato")));
			elementos.put("FirmaBean", Arrays.asList(bytes(documento, "TipoFirma"), bytes(documento, "FirmaBase64")));
			List<byte[]> metadatos = new ArrayList<>();
			for (String nombre : METADATOS) {
				metadatos.add(bytes(documento, nombre));
			}
			metadatos.set(FECHA_CAPTURA, LocalDateTime.parse(texto(documento, "FechaCaptura"), DateTimeFormatter.ISO_DATE_TIME)
					.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")).getBytes(StandardCharsets.UTF_8));
			elementos.put("MetadatosAnexo", metadatos);
			return elementos;
		} catch (EniException | RuntimeException e) {
			throw new EniDocumentException(e.toString());
		}
	}

	private static byte[] bytes(Document documento, String nombreLocal) {
		return texto(documento, nombreLocal).getBytes(StandardCharsets.UTF_8);
	}
}

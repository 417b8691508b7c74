/*
 * Delegates to two clients. The CSV storage client handles existence checks, reads, saves and
 * availability, and the trace client handles registrarTraza. Every other method throws
 * UnsupportedOperationException with one shared message. getContenidoFicheroDeCsvStorage reads
 * through getContenidoFromCsvStorageByCsv and wraps its IOException in InterException.
 * guardarAnexoEnCsvStorage instead reports a failure as -1 and does not throw. The only state is
 * the logger and the two injected clients.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.client.cirCct.service.CirCctClientService;
import es.gob.ad.registros.sir.client.cirCct.type.Traza;
import es.gob.ad.registros.sir.client.csvStorage.bean.Document;
import es.gob.ad.registros.sir.client.csvStorage.service.CsvStorageClientService;
import es.gob.ad.registros.sir.client.regage.bean.PeticionConsulta;
import es.gob.ad.registros.sir.client.regage.bean.PeticionDescarga;
import es.gob.ad.registros.sir.client.regage.bean.PeticionRegistro;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoConsulta;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoDescarga;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoRegistro;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.service.ClienteService;
import es.gob.ad.registros.sir.interService.utils.enums.EstadoTrazabilidadEnum;

import java.io.IOException;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Cliente de CSV storage y de trazabilidad. RegAge, la ventanilla 6B, el CIR y la informacion de
 * contenidos pertenecen a servicios que este modulo no usa.
 */
@Service("interSirClienteService")
public class ClienteServiceImpl implements ClienteService {

	private static final Logger logger = Logger.getLogger(ClienteServiceImpl.class);

	/**
	 * One message for every operation this class does not provide, so all of them fail with the
	 * same text.
	 */
	private static final String NO_DISPONIBLE = "Servicio no disponible en este modulo";

	@Resource(name = "csvStorageClientService")
	private CsvStorageClientService csvStorageClientService;

	@Resource(name = "cirCctClientService")
	private CirCctClientService cirCctClientService;

	/**
	 * Existence and availability go straight to the client, and no exception is mapped here.
	 */
	@Override
	public boolean existeAnexoEnCsvStorage(String csv) {
		return csvStorageClientService.existe(csv);
	}

	@Override
	public byte[] getContenidoFicheroDeCsvStorage(String csv, String nombreFichero) throws InterException {
		try {
			return getContenidoFromCsvStorageByCsv(csv);
		} catch (IOException e) {
			// Wraps the checked IOException in InterException with the csv in its message, so
			// callers such as FileServiceImpl.getContenidoAnexo handle one exception type.
			throw new InterException("No se puede leer de CSV storage el csv " + csv, e);
		}
	}

	/** Devuelve 0 si se guarda y -1 si no. */
	@Override
	public Integer guardarAnexoEnCsvStorage(String nombreFichero, String identificadorFichero, String mimeType,
			ContenidoBean contenidoBean) {
		try {
			// The content is stored under identificadorFichero; the file name appears only in the
			// error log.
			csvStorageClientService.guardar(identificadorFichero, contenidoBean.getContenido());
			return 0;
		} catch (IOException e) {
			// Only IOException is caught, and it becomes -1, so the caller must check the result;
			// runtime exceptions from the client still propagate.
			logger.error("No se puede guardar en CSV storage el anexo " + nombreFichero, e);
			return -1;
		}
	}

	@Override
	public boolean isCsvStorageOk() {
		return csvStorageClientService.isDisponible();
	}

	/**
	 * This method and the seven after it, up to getContentInfoFromCsvStorageByCsv, throw at once
	 * without calling any client.
	 */
	@Override
	public boolean isRegAgeOk() {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public ResultadoRegistro registrar(PeticionRegistro peticionRegistro) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public ResultadoConsulta consultar(PeticionConsulta peticionConsulta) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public ResultadoDescarga descargar(PeticionDescarga peticionDescarga) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public byte[] getContenidoRegUni(String referencia, String identificadorFichero) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public void recepcionFicheroDeAplicacion6B(String identificadorFichero) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public boolean envioAlCir(String codigoAsiento) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public Document getContentInfoFromCsvStorageByCsv(String csv) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public byte[] getContenidoFromCsvStorageByCsv(String csv) throws IOException {
		return csvStorageClientService.getContenido(csv);
	}

	@Override
	public void registrarTraza(Traza traza, EstadoTrazabilidadEnum estado) {
		// No exception is caught here, so a failure in the trace client reaches the caller
		// unchanged.
		cirCctClientService.registrarTraza(traza);
	}
}

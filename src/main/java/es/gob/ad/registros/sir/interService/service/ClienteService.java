package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.client.cirCct.type.Traza;
import es.gob.ad.registros.sir.client.csvStorage.bean.Document;
import es.gob.ad.registros.sir.client.regage.bean.PeticionConsulta;
import es.gob.ad.registros.sir.client.regage.bean.PeticionDescarga;
import es.gob.ad.registros.sir.client.regage.bean.PeticionRegistro;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoConsulta;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoDescarga;
import es.gob.ad.registros.sir.client.regage.bean.ResultadoRegistro;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.utils.enums.EstadoTrazabilidadEnum;

import java.io.IOException;

/**
 * Client for external services: CSV storage, RegAge, the 6B window, CIR and traceability.
 */
public interface ClienteService extends IClienteService {

	/**
	 * Checks presence by CSV code only; content is fetched separately.
	 */
	boolean existeAnexoEnCsvStorage(String csv) throws InterException;
	
	// dados un csv y un nombre de fichero devuelve el contenido del fichero
	byte[] getContenidoFicheroDeCsvStorage(String csv, String nombreFichero) throws InterException;

	/**
	 * Guarda un anexo en csvStorage. Devuelve un codigo de error si devuelve algo negativo.
	 * @param nombreFichero
	 * @param identificadorFichero
	 * @param mimeType
	 * @param contenidoBean
	 * @return
	 */
	Integer guardarAnexoEnCsvStorage(String nombreFichero, String identificadorFichero, String mimeType, ContenidoBean contenidoBean);

	/**
	 * Availability checks for CSV storage and RegAge, usable before making calls.
	 */
	boolean isCsvStorageOk();
	
	boolean isRegAgeOk();
	
	/**
	 * Llama a el servicio web de registrar del RegAge.
	 * 
	 * @param peticionRegistro Peticion de Registro
	 * @return Resultado de la llamada al servicion Registrar.
	 * @throws InterException
	 */
	ResultadoRegistro registrar(PeticionRegistro peticionRegistro) throws InterException;

	/**
	 * Llama a el servicio web de consultar del RegAge.
	 * @param peticionConsulta Peticion de consultar asiento.
	 * @return Resultado de la llamada al servicio consultar
	 * @throws InterException
	 */
	ResultadoConsulta consultar(PeticionConsulta peticionConsulta) throws InterException;
	
	/**
	 * Downloads from RegAge, mirroring registrar and consultar.
	 */
	ResultadoDescarga descargar(PeticionDescarga peticionDescarga) throws InterException;

	/**
	 * Dada una referencia unica y el id de un anexo, devuelve el contenido de dicho anexo.
	 * @param referencia
	 * @param identificadorFichero
	 * @return
	 * @throws InterException
	 * @throws IOException 
	 */
	byte[] getContenidoRegUni(String referencia, String identificadorFichero) throws InterException, IOException;

	/**
	 * Recibe el fichero que se debe enviar por la ventanilla 6B y lo envia.
	 * @param identificadorFichero Identificador del fichero que se debe enviar por la ventanilla 6B.
	 */
	void recepcionFicheroDeAplicacion6B(String identificadorFichero) throws InterException;
	
	/**
	 * Envia los datos al CIR. 
	 * @param codigoAsiento Codigo del asiento intercambio del que se deben obtener todos los datos a enviar.
	 * @return true si tuvo exito al enviar al cir, false de lo contrario
	 */
	boolean envioAlCir(String codigoAsiento) throws InterException;

	/**
	 * Returns document metadata for a CSV; the byte content comes from
	 * getContenidoFromCsvStorageByCsv.
	 */
	Document getContentInfoFromCsvStorageByCsv(String csv)  throws InterException;

	byte[] getContenidoFromCsvStorageByCsv(String csv)  throws InterException, IOException;

	/**
	 * The state is passed both inside the trace and separately; callers in this module pass the
	 * same value to both.
	 */
	void registrarTraza(Traza traza, EstadoTrazabilidadEnum estado) throws InterException;
	
}

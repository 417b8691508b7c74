/*
 * Declares the attachment operations. They cover lookup of Anexo entities by code, by CSV or by
 * file id with an exchange code, and building AnexoBean objects with their content. They also
 * cover storing bytes in the file system or CSV storage, parsing ENI documents into beans and
 * their content, signature and metadata parts, size checks on sets of attachments, and the
 * single-character content state that drives the download queue.
 */
package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.documento.MetadatosEni;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.soap.refuni.TipoReferenciaDocumento;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Servicios de los anexos de los asientos: sistema de ficheros, CSV storage, repositorio de
 * documentos, documentos ENI, limites de tamano y cola de descargas.
 */
public interface AnexoService {

	void deleteAnexosDeAsiento(Asiento asiento);

	Anexo getAnexo(Long cdAnexo);

	/**
	 * Two ways to get the same kind of bean with content: from an entity already loaded or from
	 * its code.
	 */
	AnexoBean getAnexoBeanConContenidoPorAnexo(Anexo anexo) throws InterException;

	AnexoBean getAnexoBeanConContenidoPorCdAnexo(Long cdAnexo) throws InterException;

	Anexo getAnexoPorCsvYCdIntercambio(String cdCsv, String cdIntercambio);

	Anexo getAnexoPorIdFicheroYCdIntercambio(String idFichero, String cdIntercambio);

	/**
	 * These three queries expose the download queue: attachments being downloaded, attachments
	 * pending download, and the codes alone of the pending ones.
	 */
	List<Anexo> getAnexosEnProcesoDescarga();

	List<Anexo> getAnexosPendientesDescarga();

	List<Long> getCdAnexosPendientesDescarga();

	byte[] getContenido(Long cdAnexo) throws InterException;

	Integer guardarAnexoEnCsvStorage(Anexo anexo) throws InterException;

	DocumentoEniBean evaluarContenidoEni(byte[] contenidoEni) throws InterException;

	byte[] descargarAnexoEniDeRepositorio(Anexo anexo) throws InterException;

	/**
	 * Declares plain Exception, so callers must handle every checked exception type.
	 */
	byte[] consultar(TipoReferenciaDocumento tipoReferenciaDocumento, String cdEnRgProcesa) throws Exception;

	void updateAnexo(Anexo anexo);

	void updateAnexosCsvStorage(char itContenido);

	/**
	 * itContenido is the same one-character content state that AsientoGenerico.marcarParaDescargar
	 * sets from TipoEstadoContenidoEnum codes.
	 */
	void updateItContenido(Anexo anexo, char itContenido);

	boolean anexosEnRU(Set<AnexoBean> anexos);

	/**
	 * Two size checks with the same contract, one over transfer beans and one over entities; both
	 * report a failed check as InterException.
	 */
	void controlSizeAnexosBean(Set<AnexoBean> anexos) throws InterException;

	void controlSizeAnexos(Set<Anexo> anexos) throws InterException;

	String guardarAnexoFS(String rutaAlmacenarDocumentos, String nombreFichero, Date feAlta, byte[] contenido)
			throws InterException;

	/**
	 * Takes the ENI document already split into a map from element name to lists of byte arrays;
	 * crearContenidoBean, crearFirmaBean and crearMetadatosAnexo take the same map.
	 */
	AnexoBean getAnexoBeanFromDocEni(Map<String, List<byte[]>> elementosDocEni)
			throws ParseException, DatatypeConfigurationException;

	/**
	 * The three generaAnexoBeanFromDocEni overloads take the ENI document as a File, a String or a
	 * byte array; only the File form also declares IOException.
	 */
	AnexoBean generaAnexoBeanFromDocEni(File docEni) throws ClassNotFoundException, IOException, ParseException,
			DatatypeConfigurationException, InterException;

	AnexoBean generaAnexoBeanFromDocEni(String docEni)
			throws ClassNotFoundException, ParseException, DatatypeConfigurationException, InterException;

	AnexoBean generaAnexoBeanFromDocEni(byte[] docEni)
			throws ClassNotFoundException, ParseException, DatatypeConfigurationException, InterException;

	ContenidoBean crearContenidoBean(Map<String, List<byte[]>> elementosDocEni);

	FirmaBean crearFirmaBean(Map<String, List<byte[]>> elementosDocEni);

	MetadatosEni crearMetadatosAnexo(Map<String, List<byte[]>> elementosDocEni)
			throws ParseException, DatatypeConfigurationException;

	/**
	 * Returns a HashMap from String keys to ENI bytes for one exchange code;
	 * getEniFromCodIntercambioIdFichero narrows this to a single file id.
	 */
	HashMap<String, byte[]> getEnisFromCodigoIntercambio(String cdIntercambio) throws InterException;

	byte[] getEniFromCodIntercambioIdFichero(String cdIntercambio, String idFichero) throws InterException;

	Anexo getFirmaAnexoPorIdYDatosAsiento(Long cdAsiento, String idDocFirmado);

	byte[] getContenidoAnexoFromRepo(Anexo anexo);
}

package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.CSVQueryDocumentMtomSecurityResponse;
import es.gob.aapp.csvbroker.webservices.querydocument.model.v1.CSVQueryDocumentSecurityRequest;
import es.gob.aapp.csvbroker.webservices.querydocument.v1.CsvQueryDocumentSecurityWSS;
import es.gob.aapp.csvstorage.webservices.documentmtom.model.v1.ContenidoMtomInfo;
import es.gob.aapp.csvstorage.webservices.documentmtom.model.v1.DocumentoMtomResponse;
import es.gob.ad.registros.sir.client.csvProductor.service.ICsvProductorMtomClientService;
import es.gob.ad.registros.sir.client.csvProductor.utils.configuracion.CsvProductorMtomConfiguration;
import es.gob.ad.registros.sir.client.csvStorage.eniDocument.exception.EniDocumentException;
import es.gob.ad.registros.sir.client.csvStorage.eniDocument.service.IEniDocumentService;
import es.gob.ad.registros.sir.client.csvStorage.exception.CSVStorageException;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.documento.EstadoElaboracion;
import es.gob.ad.registros.sir.gestionEni.bean.documento.MetadatosEni;
import es.gob.ad.registros.sir.gestionEni.bean.documento.TipoMetadatoImpl;
import es.gob.ad.registros.sir.gestionEni.bean.firma.ContenidoFirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.firma.FirmaConCertificadoBean;
import es.gob.ad.registros.sir.gestionEni.bean.firma.TipoFirmaEnum;
import es.gob.ad.registros.sir.gestionEni.bean.metadato.EstadoElaboracionBean;
import es.gob.ad.registros.sir.gestionEni.bean.metadato.EstadoElaboracionEnum;
import es.gob.ad.registros.sir.gestionEni.bean.metadato.TipoDocumentalEnum;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.ad.registros.sir.gestionEni.service.IEniService;
import es.gob.ad.registros.sir.interModel.dao.IAnexoDao;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoContenidoEnum;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.exception.codes.CatErrorAppEnum;
import es.gob.ad.registros.sir.interService.properties.ConfiguracionDistProperties;
import es.gob.ad.registros.sir.interService.service.AnexoService;
import es.gob.ad.registros.sir.interService.service.ClienteService;
import es.gob.ad.registros.sir.interService.service.IConversionService;
import es.gob.ad.registros.sir.interService.service.IFileService;
import es.gob.ad.registros.sir.interService.service.IReferenciaUnicaService;
import es.gob.ad.registros.sir.interService.soap.refuni.TipoReferenciaDocumento;
import es.gob.ad.registros.sir.interService.utils.enums.TipoAnexoEnum;
import es.gob.ad.registros.sir.sirCommons.utils.FileUtil;
import es.gob.ad.registros.sir.sirCommons.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class AnexoServiceImpl.
 */
@Service ("interSirAnexoService")
@Transactional (value = "transactionManagerInter")
public class AnexoServiceImpl implements AnexoService {

	private static Logger logger = Logger.getLogger (AnexoServiceImpl.class);

	@Resource (name = "anexoDao")
	private IAnexoDao anexoDao;

	@Resource (name = "interSirClienteService")
	private ClienteService clienteService;

	@Resource (name = "interSirFileService")
	private IFileService fileService;

	@Resource (name = "interSirConversionService")
	private IConversionService conversionService;

	@Resource (name = "referenciaUnicaService")
	private IReferenciaUnicaService referenciaUnicaService;

	@Resource (name = "csvProductorClientService")
	private ICsvProductorMtomClientService csvProductorMtomClient;

	@Resource (name = "configuracionDistProperties")
	private ConfiguracionDistProperties configuracionDistProperties;

	@Resource (name = "eniService")
	private IEniService eniService;

	@Resource (name = "eniDocumentServiceImpl")
	private IEniDocumentService eniDocumentService;

	/** Separador de directorios del sistema de ficheros. */
	private static final String BARRA = File.separatorChar + "";

	private static final String PUNTO = ".";

	/** Literal valor CSV. */
	private static final String CSV = "eEMGDE.Firma.FormatoFirma.ValorCSV";

	/** Literal identificador ENI. */
	private static final String ID_ENI = "eEMGDE.Identificador.SecuenciaIdentificador";

	public static final int LIMITE_ACTIVO = 1;

	/**
	 * Metodo encargado de eliminar los anexos de un asiento.
	 *
	 * @param asiento
	 *            El asiento
	 */
	@Override
	public void deleteAnexosDeAsiento (Asiento asiento) {

		for (Anexo anexo : asiento.getAnexos ()) {
			fileService.deleteAnexoDeFs (anexo.getDsRutaArchivo ());
		}

	}

	/**
	 * Obtiene el anexo con base en ATDPERS.
	 *
	 * @param cdAnexo
	 *            Codigo de Anexo que se quiere obtener
	 * @return Anexo obtenido.
	 */
	@Override
	public Anexo getAnexo (Long cdAnexo) {
		return anexoDao.get (cdAnexo);
	}

	/**
	 * Obtiene un AnexoBean dado un Anexo con contenido.
	 *
	 * @param anexo
	 *            Anexo con contenido a partir del cual se obtiene el AnexoBean.
	 * @return AnexoBean con atributo contenidoBean obtenido por contenido de param.
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public AnexoBean getAnexoBeanConContenidoPorAnexo (Anexo anexo) throws InterException {

		byte[] contenido = fileService.getContenidoAnexo (anexo.getDsRutaArchivo (), anexo.getItContenido (),
				anexo.getDsTpMime (), anexo.getCdCsv ());
		return conversionService.anexoToAnexoBean (anexo, contenido);
	}

	/**
	 * Obtiene un AnexoBean con contenido y firma a partir de un codigo de anexo de ATDPERS.
	 *
	 * @param cdAnexo
	 *            Codigo de Anexo del cual se dispone.
	 * @return AnexoBean con contenido y firma obtenida por cdAnexo
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public AnexoBean getAnexoBeanConContenidoPorCdAnexo (Long cdAnexo) throws InterException {

		Anexo anexo = this.getAnexo (cdAnexo);
		return getAnexoBeanConContenidoPorAnexo (anexo);
	}

	/**
	 * Obtiene el anexo de un asiento en base a su csv y al cdIntercambio.
	 *
	 * @param cdCsv
	 *            Cadena csv
	 * @param cdIntercambio
	 *            Cadena codigo de intercambio
	 * @return El anexo correspondiente previo
	 */
	@Override
	public Anexo getAnexoPorCsvYCdIntercambio (String cdCsv, String cdIntercambio) {
		return anexoDao.getAnexoPorCsvYCdIntercambio (cdCsv, cdIntercambio);
	}

	/**
	 * Gets the anexo por id fichero y cd intercambio.
	 *
	 * @param idFichero
	 *            the id fichero
	 * @param cdIntercambio
	 *            the cd intercambio
	 * @return the anexo por id fichero y cd intercambio
	 */
	@Override
	public Anexo getAnexoPorIdFicheroYCdIntercambio (String idFichero, String cdIntercambio) {
		return anexoDao.getAnexoPorIdFicheroYCdIntercambio (idFichero, cdIntercambio);
	}

	/**
	 * Obtiene lista de anexos en proceso de descarga de CsvStorage.
	 *
	 * @return Lista de anexos en proceso de descarga de CsvStorage
	 */
	@Override
	public List<Anexo> getAnexosEnProcesoDescarga () {
		return anexoDao.getAnexosEnProcesoDescarga (configuracionDistProperties.getCsvStorageNumMax ());
	}

	/**
	 * Obtiene una lista de anexos pendientes de descarga por completo en csv-storage.
	 *
	 * @return Lista de anexos pendientes de descarga por completo en csv-storage.
	 */
	@Override
	public List<Anexo> getAnexosPendientesDescarga () {

		return anexoDao.getAnexosPendientesDescarga (configuracionDistProperties.getCsvStorageNumMax ());
	}

	/**
	 * Obtiene una lista con codigos de anexos pendientes de descarga por completo en csv-storage.
	 *
	 * @return Lista con codigos de anexos pendientes de descarga por completo en csv-storage.
	 */
	@Override
	public List<Long> getCdAnexosPendientesDescarga () {

		return anexoDao.getCdAnexosPendientesDescarga (configuracionDistProperties.getCsvStorageNumMax (),
				configuracionDistProperties.getNumMaxReintentos ());
	}

	/**
	 * Obtiene el contenido de un anexo, dado su cdAnexo de ATDPERS.
	 *
	 * @param cdAnexo
	 *            Codigo de anexo de ATDPERS que se quiere obtener.
	 * @return Contenido byte[] del anexo con codigo de anexo param.
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public byte[] getContenido (Long cdAnexo) throws InterException {

		Anexo anexo = this.getAnexo (cdAnexo);

		return fileService.getContenidoAnexo (anexo.getDsRutaArchivo (), anexo.getItContenido (),
				anexo.getDsTpMime (), anexo.getCdCsv ());
	}

	/**
	 * Metodo encargado de guardar el anexo en el csv storage.
	 *
	 * @param anexo
	 *            El anexo a guardar
	 * @return El identificador del anexo en csv storage.
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public Integer guardarAnexoEnCsvStorage (Anexo anexo) throws InterException {

		AnexoBean anexoBean = getAnexoBeanConContenidoPorAnexo (anexo);
		return clienteService.guardarAnexoEnCsvStorage (anexo.getDsNombreOriginal (), anexo.getCdCsv (), anexo.getDsTpMime (), anexoBean.getContenidoBean ());
	}

	/**
	 * Metodo encagardo de evaluar el contenido ENI.
	 *
	 * @param contenidoEni
	 *            Array de bytes con el contenido eni.
	 * @return Objeto con el documento del fichero.
	 * @throws InterException
	 *             Excepcion de SIR con la causa.
	 */
	@Override
	public DocumentoEniBean evaluarContenidoEni (byte[] contenidoEni) throws InterException {

		try {

			return eniService.xmlEniToDocumentoEniBean (contenidoEni);
		} catch (EniException e) {
			throw new InterException (CatErrorAppEnum.E0116, e.getCodigo (), e.getDescripcion (), e);
		}
	}

	/**
	 * Descarga del repositorio el documento en formato ENI del anexo persistente.
	 *
	 * @param anexo
	 *            anexo persistente
	 * @return contenido del documento en formato ENI guardado en el repositorio
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public byte[] descargarAnexoEniDeRepositorio (Anexo anexo) throws InterException {

		logger.info ("Inicio de descargarAnexoEniDeRepositorio para el anexo con IdFichero: "
				+ anexo.getIdFichero ());

		byte[] result = null;
		TipoReferenciaDocumento tipoReferenciaDocumento = referenciaUnicaService
				.getReferenciaUnica (anexo.getRfUnica ().getBytes ());

		try {
			result = consultar (tipoReferenciaDocumento, null);
			logger.info ("Fin de descargarAnexoEniDeRepositorio para el anexo con IdFichero: "
					+ anexo.getIdFichero ());
		} catch (Throwable e) {

			logger.error ("Se produjo un error al descargar el documento Eni:");
			logger.error (e);
			throw new InterException (e.getMessage (), e);
		}

		// consultar is given no DIR3 code here, so the request is sent without one and the
		// producer resolves the document from the CSV and ENI identifier alone.
		return result;
	}

	@Override
	public byte[] consultar (TipoReferenciaDocumento tipoReferenciaDocumento, String cdEnRgProcesa)
			throws Exception {

		logger.info ("Inicio de consulta");

		byte[] resultado = null;

		String wsdl = tipoReferenciaDocumento.getDireccion ();

		String csv = null;
		String idEni = null;

		// JAXB
		for (JAXBElement<String> elemento : tipoReferenciaDocumento.getIdentificador ()
				.getEEMGDEFirmaFormatoFirmaValorCSVOrEEMGDEIdentificadorSecuenciaIdentificador ()) {
			if (elemento.getName ().getLocalPart ().equals (CSV)) {
				csv = elemento.getValue ();
			}
			if (elemento.getName ().getLocalPart ().equals (ID_ENI)) {
				idEni = elemento.getValue ();
			}
		}

		String username = configuracionDistProperties.getCsvProductorUsername ();
		String password = configuracionDistProperties.getCsvProductorPassword ();
		int timeOut = configuracionDistProperties.getCsvProductorTimeOut ();

		logger.info ("wsdl: " + wsdl + " timeOut: " + timeOut + " username: " + username + " csv: " + csv
				+ " idEni: " + idEni);
		// Se cumplimentan los DTOs de peticion.
		CsvQueryDocumentSecurityWSS csvQueryDocumentSecurityWSS = new CsvQueryDocumentSecurityWSS ();

		CSVQueryDocumentSecurityRequest cSVQueryDocumentSecurityRequest = new CSVQueryDocumentSecurityRequest ();
		cSVQueryDocumentSecurityRequest.setCsv (csv);
		cSVQueryDocumentSecurityRequest.setIdEni (idEni);

		// The DIR3 code is optional: it is set on the request only when the caller supplies one.
		if (cdEnRgProcesa != null) {
			cSVQueryDocumentSecurityRequest.setDir3 (cdEnRgProcesa);
		}

		csvQueryDocumentSecurityWSS.setQueryDocumentSecurityRequest (cSVQueryDocumentSecurityRequest);

		logger.debug ("Obtenemos la Configuracion para el csvProductorMtom");
		CsvProductorMtomConfiguration configuration = new CsvProductorMtomConfiguration (wsdl, username,
				password, timeOut);

		logger.debug ("Llamamos al servicio csvProductorMtom");
		CSVQueryDocumentMtomSecurityResponse cSVQueryDocumentMtomSecurityResponse = csvProductorMtomClient
				.csvQueryDocumentSecurity (configuration, csvQueryDocumentSecurityWSS);
		ContenidoMtomInfo document = null;

		// With no response the method returns null.
		if (cSVQueryDocumentMtomSecurityResponse != null) {
			logger.info ("La llamada al servicio csvProductorMtom dio el siguiente resultado: "
					+ cSVQueryDocumentMtomSecurityResponse.getCode () + " - "
					+ cSVQueryDocumentMtomSecurityResponse.getDescription ());
			logger.debug ("Obtenemos el documento ENI:");
			// Obtenemos el contenido del documento.
			DocumentoMtomResponse documentResponse = cSVQueryDocumentMtomSecurityResponse
					.getDocumentoMtomResponse ();
			document = documentResponse.getContenido ();

			// The whole MTOM attachment is read into memory, so the size of the downloaded
			// document bounds the memory used by this call.
			try (InputStream contenido = document.getContenido ().getInputStream ()) {
				resultado = IOUtils.toByteArray (contenido);
			}
			logger.debug (new String (resultado, StandardCharsets.UTF_8));
		}

		return resultado;
	}

	/**
	 * Actualiza el anexo en BD.
	 *
	 * @param anexo
	 *            Anexo a actualizar.
	 */
	@Override
	public void updateAnexo (Anexo anexo) {
		anexoDao.updateAnexo (anexo);
	}

	/**
	 * Metodo encargado de actualizar los anexos de Asiento.
	 *
	 * @param itContenido
	 *            El indicador.
	 */
	@Override
	public void updateAnexosCsvStorage (char itContenido) {
		anexoDao
				.updateAnexosItContenido (itContenido, configuracionDistProperties.getCsvStorageNumMax ());
	}

	/**
	 * Update estado actualizacion ru anexos.
	 *
	 * @param anexo
	 *            the anexo
	 * @param itContenido
	 *            the it contenido
	 */
	@Override
	public void updateItContenido (Anexo anexo, char itContenido) {

		// A download marked complete resets the retry count to zero; a pending mark adds one
		// retry, which getCdAnexosPendientesDescarga compares with the configured maximum of
		// retries. Any other state keeps the count unchanged.
		if (TipoEstadoContenidoEnum.ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU.getCodigo () == itContenido) {
			anexo.setNuReintentos (0);
		} else if (TipoEstadoContenidoEnum.ANEXO_PENDIENTE_DESCARGA.getCodigo () == itContenido) {
			anexo.setNuReintentos (anexo.getNuReintentos () + 1);
		}
		anexo.setItContenido (itContenido);
		updateAnexo (anexo);
	}

	/**
	 * Comprueba si el contenido de todos los anexos es una referencia unica.
	 *
	 * @param anexos
	 *            Anexos a control
	 * @return true, si todos los anexos han sido guardados en repositorio unico
	 */
	@Override
	public boolean anexosEnRU (Set<AnexoBean> anexos) {

		boolean result = true;
		for (AnexoBean anexoBean : anexos) {

			// Returns false at the first annex whose content is not a unique reference; an empty
			// set gives true.
			if (!referenciaUnicaService.isReferenciaUnica (StringUtil.getStringONullDeByte (
					anexoBean.getContenidoBean ().getContenido ()))) {

				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Metodo encargado de realizar las comprobaciones de tamanio de los anexos.
	 *
	 * @param anexos
	 *            the anexos
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public void controlSizeAnexosBean (Set<AnexoBean> anexos) throws InterException {

		int numMaxAnexos = configuracionDistProperties.getNumMaxAnexos ();
		long tamMaxAnexo = configuracionDistProperties.getTamanoMaximoFichero ();
		long tamMaxTotalAnexos = configuracionDistProperties.getTamanoMaximoTotal ();

		int contAnexos = 0;
		Long total = 0l;
		// Limits applied: at most numMaxAnexos annexes, each at most tamMaxAnexo, and their sum at
		// most tamMaxTotalAnexos. The registration receipt counts toward none of them. Annexes
		// with no size count toward the number limit but add nothing to the total. For example,
		// with a total limit of 10000 and sizes 4000 and 7000, each passes alone but the total of
		// 11000 is rejected.
		for (AnexoBean anexoBean : anexos) {

			// El justificante de registro no cuenta en los controles
			String tipoDocumental = anexoBean.getTipoAnexo ();
			// tipoAnexo must not be null, or this comparison throws a NullPointerException.
			if (!tipoDocumental.equals (TipoAnexoEnum.JUSTIFICANTE_REGISTRO.getCodigo ())) {

				contAnexos++;
				// Control numero de anexos
				if (contAnexos > numMaxAnexos) {

					String[] parametros = { String.valueOf (contAnexos), String.valueOf (numMaxAnexos),
							String.valueOf (tamMaxAnexo) };
					throw new InterException (CatErrorAppEnum.E0127.getCodigo (),
							CatErrorAppEnum.E0127.getDescripcion (parametros));
				}

				if (anexoBean.getTamanioFichero () != null) {

					// Control tamano de anexo
					if (anexoBean.getTamanioFichero () > tamMaxAnexo) {

						String[] parametros = { anexoBean.getNombreFichero (),
								String.valueOf (anexoBean.getTamanioFichero ()),
								String.valueOf (tamMaxAnexo) };
						throw new InterException (CatErrorAppEnum.E0106.getCodigo (),
								CatErrorAppEnum.E0106.getDescripcion (parametros));
					}
					total += anexoBean.getTamanioFichero ();
				}
			}
		}

		// Control tamano total de anexos
		if (total > tamMaxTotalAnexos) {

			String[] parametros = { String.valueOf (total), String.valueOf (tamMaxTotalAnexos) };
			throw new InterException (CatErrorAppEnum.E0107.getCodigo (),
					CatErrorAppEnum.E0107.getDescripcion (parametros));

		}
	}

	/**
	 * Metodo encargado de gestionar el tamano de los anexos.
	 *
	 * @param anexos
	 *            Anexos que se quieren controlar
	 */
	@Override
	public void controlSizeAnexos (Set<Anexo> anexos) throws InterException {

		// The maximum number of annexes is read but not applied in this variant; only the size
		// limits are checked.
		configuracionDistProperties.getNumMaxAnexos ();
		long tamMaxAnexo = configuracionDistProperties.getTamanoMaximoFichero ();
		long tamMaxTotalAnexos = configuracionDistProperties.getTamanoMaximoTotal ();

		int contAnexos = 0;
		Long total = 0l;

		for (Anexo anexo : anexos) {
			// Se excluyen los documentos de tipo 3 y los marcados como justificante '0'
			String tipoDocumental = anexo.getCdTpDoc ();
			// cdTpDoc must hold an integer; a null or non-numeric value throws
			// NumberFormatException from parseInt.
			if ((Integer.parseInt (tipoDocumental) != 3)
					&& (anexo.getItJustificante () != '0')) {

				contAnexos++;

				// A missing size is accepted only when the content is already marked as downloaded
				// or integrated with the unique repository; otherwise the annex is rejected with
				// E0115.
				if ( (anexo.getTamanoKb () == null) && TipoEstadoContenidoEnum
						.ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU.getCodigo () != anexo.getItContenido ()) {
					throw new InterException (CatErrorAppEnum.E0115);
				}

				if (anexo.getTamanoKb () != null) {

					// Control tamano de anexo
					if (anexo.getTamanoKb () > tamMaxAnexo) {

						String[] parametros = { anexo.getDsNombreOriginal (),
								String.valueOf (anexo.getTamanoKb ()), String.valueOf (tamMaxAnexo) };
						throw new InterException (CatErrorAppEnum.E0106.getCodigo (),
								CatErrorAppEnum.E0106.getDescripcion (parametros));
					}
					total += anexo.getTamanoKb ();
				}
			}

		}
		// Control tamano total de anexos
		if (total > tamMaxTotalAnexos) {

			String[] parametros = { String.valueOf (total), String.valueOf (tamMaxTotalAnexos) };
			throw new InterException (CatErrorAppEnum.E0107.getCodigo (),
					CatErrorAppEnum.E0107.getDescripcion (parametros));
		}
	}

	/**
	 * Obtiene el nombre del fichero.
	 *
	 * @param nombreFichero
	 *            Nombre del fichero.
	 * @param feAlta
	 *            Fecha de Alta en BBDD.
	 * @return String valor con el nombre del fichero.
	 */
	private static String getNombreFichero (String nombreFichero, Date feAlta) throws InterException {

		// Only the extension survives from the original name: the base name is replaced by a
		// random value prefixed with the registration hour. For example, "Informe.PDF" registered
		// at 2023-05-07 09:xx becomes "2023050709" + random value + ".pdf". A dot at position 0,
		// or no dot at all, gives no extension.
		int pos = nombreFichero.lastIndexOf (PUNTO);
		String codigoFichero = StringUtil.getValorAletorio ();
		String nombreFicheroCompleto = getNombreHora (codigoFichero, feAlta);
		if (pos > 0) {

			String extension = nombreFichero.substring (pos + 1, nombreFichero.length ());

			nombreFicheroCompleto = nombreFicheroCompleto + PUNTO + extension.toLowerCase ();

		}

		// Validamos el nombre del fichero
		validarTamanoNombreArchivo (nombreFicheroCompleto);

		return nombreFicheroCompleto;

	}

	/**
	 * Obtiene un nombre precedido de la fecha y hora del tipo: aaaaMMddHH + nombreFichero.
	 *
	 * @param nombreFichero
	 *            Nombre del fichero.
	 * @param fecha
	 *            Fecha recibida.
	 * @return String con la hora del fichero.
	 */
	private static String getNombreHora (String nombreFichero, Date fecha) {
		Calendar fechaAlta = Calendar.getInstance ();
		fechaAlta.setTime (fecha);

		// Fields are zero-padded so names sort by time; Calendar months start at zero, hence the
		// plus one.
		String anyo = String.format ("%04d", fechaAlta.get (Calendar.YEAR));
		String mes = String.format ("%02d", fechaAlta.get (Calendar.MONTH) + 1);
		String dia = String.format ("%02d", fechaAlta.get (Calendar.DAY_OF_MONTH));
		String hora = String.format ("%02d", fechaAlta.get (Calendar.HOUR_OF_DAY));

		return anyo + mes + dia + hora + nombreFichero;
	}

	/**
	 * Validar tamanio nombre archivo.
	 *
	 * @param nombreFichero
	 *            Nombre del Fichero
	 * @throws InterException
	 *             the inter exception
	 */
	private static void validarTamanoNombreArchivo (String nombreFichero) throws InterException {

		// The InterExceptions thrown inside the try are also caught below and wrapped again, so
		// callers receive the original code only as the cause.
		try {

			String nombreSinExt = FileUtil.getName (nombreFichero);
			// Controlamos que exista el nombre del fichero.
			if (nombreSinExt == null) {

				throw new InterException (CatErrorAppEnum.E0010);

			}

			// Controlamos que el nombre sea válido.
			if (nombreSinExt.length () == 0) {

				throw new InterException (CatErrorAppEnum.E0011);

			}

		} catch (Exception e) {

			throw new InterException (e.toString (), e);

		}
	}

	/**
	 * Obtiene la ruta en el FileSystem.
	 *
	 * @param fecha
	 *            Fecha de alta en BBDD
	 * @param rutaAlmacenarDocumentos
	 *            Ruta de almacenamiento de documentos
	 * @return String valor con la ruta en el FileSystem.
	 */
	private static String getRutaFS (Date fecha, String rutaAlmacenarDocumentos) {
		// Unlike the file name, directory parts are not zero-padded, giving for example
		// base/2023/5/7/9. This uses the default time zone, as getNombreHora does.
		Calendar fechaAlta = Calendar.getInstance ();
		fechaAlta.setTime (fecha);

		int anyo = fechaAlta.get (Calendar.YEAR);
		int mes = fechaAlta.get (Calendar.MONTH) + 1;
		int dia = fechaAlta.get (Calendar.DAY_OF_MONTH);
		int hora = fechaAlta.get (Calendar.HOUR_OF_DAY);

		return rutaAlmacenarDocumentos + BARRA + anyo + BARRA + mes + BARRA + dia + BARRA + hora;
	}

	/**
	 * Metodo encargado de guardar los anexos en el FileSystem.
	 *
	 * @param rutaAlmacenarDocumentos
	 *            the ruta almacenar documentos
	 * @param nombreFichero
	 *            the nombre fichero
	 * @param feAlta
	 *            the fe alta
	 * @param contenido
	 *            the contenido
	 * @return the string
	 * @throws InterException
	 *             the inter exception
	 */
	@Override
	public String guardarAnexoFS (String rutaAlmacenarDocumentos, String nombreFichero, Date feAlta,
			byte[] contenido) throws InterException {

		try {
			logger.info ("Inicio guardar Anexos en File System");

			// Ruta Final Fichero
			String rutaFS = getRutaFS (feAlta, rutaAlmacenarDocumentos);

			logger.debug ("Ruta del FS: " + rutaFS);
			FileUtil.createPath (rutaFS);

			// Obtenemos Nombre del fichero.
			logger.debug ("Fichero a guardar: " + nombreFichero);
			String nombreFicheroCompleto = getNombreFichero (nombreFichero, feAlta);

			logger.debug ("Nombre del Fichero a guardar formateado: " + nombreFicheroCompleto);

			String rutaCompleta = rutaFS + BARRA + nombreFicheroCompleto;

			logger.debug ("Ruta completa: " + rutaCompleta);

			// Any failure, including I/O errors, is logged with its message cut to 100 characters
			// and rethrown as InterException.
			FileUtil.saveFile (contenido, rutaCompleta);

			return rutaCompleta;
		} catch (Exception e) {
			logger.error (StringUtil.getStringMax (e.getMessage (), 100), e);
			throw new InterException (e.toString (), e);
		}
	}

	/**
	 * Genera un objeto AnexoBean a partir del objeto Map con el interior del objeto DocumentoEniBean
	 * serializado.
	 *
	 * @param elementosDocEni
	 *            the elementos doc eni
	 * @return AnexoBean
	 * @throws ParseException
	 *             the parse exception
	 * @throws DatatypeConfigurationException
	 *             the datatype configuration exception
	 */
	@Override
	public AnexoBean getAnexoBeanFromDocEni (Map<String, List<byte[]>> elementosDocEni)
			throws ParseException, DatatypeConfigurationException {

		AnexoBean anexoBean = new AnexoBean ();

		anexoBean.setContenidoBean (crearContenidoBean (elementosDocEni));
		anexoBean.setFirmaBean (crearFirmaBean (elementosDocEni));
		anexoBean.setTipoMetadatos (crearMetadatosAnexo (elementosDocEni));
		return anexoBean;
	}

	/**
	 * Metodo encargado de generar un objeto AnexoBean a partir de un doc ENI.
	 *
	 * @param docEni
	 *            El documento ENI en bruto.
	 * @return El objeto AnexoBean con el contenido del ENI.
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws ParseException
	 *             the parse exception
	 * @throws DatatypeConfigurationException
	 *             the datatype configuration exception
	 * @throws InterException
	 *             the inter exception
	 */
	public AnexoBean generaAnexoBeanFromDocEni (File docEni)
			throws ClassNotFoundException, IOException, ParseException, DatatypeConfigurationException,
			InterException {

		try {
			return getAnexoBeanFromDocEni (eniDocumentService.generaStringDocEni (docEni));
		} catch (CSVStorageException | EniDocumentException e) {
			throw new InterException (e);
		}
	}

	/**
	 * Genera anexo bean from doc eni.
	 *
	 * @param docEni
	 *            the doc eni
	 * @return the anexo bean
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 * @throws ParseException
	 *             the parse exception
	 * @throws DatatypeConfigurationException
	 *             the datatype configuration exception
	 * @throws InterException
	 *             the inter exception
	 */
	public AnexoBean generaAnexoBeanFromDocEni (String docEni) throws ClassNotFoundException, ParseException,
			DatatypeConfigurationException, InterException {

		try {
			return getAnexoBeanFromDocEni (eniDocumentService.generaByteDocEni (docEni));
		} catch (CSVStorageException | EniDocumentException e) {
			throw new InterException (e);
		}
	}

	/**
	 * Genera anexo bean from doc eni.
	 *
	 * @param docEni
	 *            the doc eni
	 * @return the anexo bean
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 * @throws ParseException
	 *             the parse exception
	 * @throws DatatypeConfigurationException
	 *             the datatype configuration exception
	 * @throws InterException
	 *             the inter exception
	 */
	public AnexoBean generaAnexoBeanFromDocEni (byte[] docEni) throws ClassNotFoundException, ParseException,
			DatatypeConfigurationException, InterException {

		try {
			return getAnexoBeanFromDocEni (eniDocumentService.generaAnexoBeanDocEni (docEni));
		} catch (CSVStorageException | EniDocumentException e) {
			throw new InterException (e);
		}
	}

	/**
	 * Crea el Objeto ContenidoBean.
	 *
	 * @param elementosDocEni
	 *            the elementos doc eni
	 * @return ContenidoBean
	 */
	@Override
	public ContenidoBean crearContenidoBean (Map<String, List<byte[]>> elementosDocEni) {

		ContenidoBean contenidoBean = new ContenidoBean ();
		// The map must hold "ContenidoBean" with the content at index 0 and the format name at
		// index 1; a missing key or a short list throws at runtime. Strings are decoded with the
		// platform default charset.
		contenidoBean.setContenido (elementosDocEni.get ("ContenidoBean").get (0));
		contenidoBean.setNombreFormato (new String (elementosDocEni.get ("ContenidoBean").get (1)));
		return contenidoBean;
	}

	/**
	 * Crea el Objeto FirmaBean.
	 *
	 * @param elementosDocEni
	 *            the elementos doc eni
	 * @return FirmaBean
	 */
	@Override
	public FirmaBean crearFirmaBean (Map<String, List<byte[]>> elementosDocEni) {

		FirmaBean firmaBean = new FirmaBean ();
		FirmaConCertificadoBean firmaConCertificadoBean = new FirmaConCertificadoBean ();
		// The "FirmaBean" list holds the signature type at index 0 and the base64 signature at
		// index 1, the reverse of the order in which they are read here.
		firmaConCertificadoBean.setFirmaBase64 (elementosDocEni.get ("FirmaBean").get (1));
		ContenidoFirmaBean contenidoFirmaBean = new ContenidoFirmaBean ();
		contenidoFirmaBean.setFirmaConCertificadoBean (firmaConCertificadoBean);
		firmaBean.setTipoFirma (TipoFirmaEnum.fromValue (new String (elementosDocEni.get ("FirmaBean").get (0))));
		firmaBean.setContenidoFirma (contenidoFirmaBean);
		return firmaBean;
	}

	/**
	 * Crea el Objeto TipoMetadatos.
	 *
	 * @param elementosDocEni
	 *            del fichero DocEni.
	 * @return TipoMetadatos ENI.
	 * @throws ParseException
	 *             the parse exception
	 * @throws DatatypeConfigurationException
	 *             the datatype configuration exception
	 */
	@Override
	public MetadatosEni crearMetadatosAnexo (Map<String, List<byte[]>> elementosDocEni)
			throws ParseException, DatatypeConfigurationException {
		MetadatosEni tipoMetadatos = new TipoMetadatoImpl ();
		// The "MetadatosAnexo" list must keep this positional order: 0 NTI version, 1 identifier,
		// 2 organ, 3 capture date, 4 elaboration state, 5 origin document id, 6 document type.
		tipoMetadatos.setVersionNTI (new String (elementosDocEni.get ("MetadatosAnexo").get (0)));
		tipoMetadatos.setIdentificador (new String (elementosDocEni.get ("MetadatosAnexo").get (1)));
		tipoMetadatos.getOrgano ().add (new String (elementosDocEni.get ("MetadatosAnexo").get (2)));
		// The capture date must match yyyy/MM/dd HH:mm:ss, for example "2023/05/07 09:30:00", or
		// ParseException is thrown. It is parsed in the default time zone.
		DateFormat df = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
		Date date = df.parse (new String (elementosDocEni.get ("MetadatosAnexo").get (3)));
		tipoMetadatos.setFechaCapturaDate (date);

		EstadoElaboracion tipoEstadoElaboracion = new EstadoElaboracionBean ();
		tipoEstadoElaboracion.setValorEstadoElaboracionEnum (
				EstadoElaboracionEnum.fromValue (new String (elementosDocEni.get ("MetadatosAnexo").get (4))));
		tipoEstadoElaboracion.setIdentificadorDocumentoOrigen (
				new String (elementosDocEni.get ("MetadatosAnexo").get (5)));
		tipoMetadatos.setEstadoElaboracionENI (tipoEstadoElaboracion);
		tipoMetadatos.setTipoDocumentalENI (
				TipoDocumentalEnum.fromValue (new String (elementosDocEni.get ("MetadatosAnexo").get (6))));
		return tipoMetadatos;
	}

	/**
	 * Obtener documentos eni from codigo intercambio.
	 *
	 * @param cdIntercambio
	 *            Codigo Intercambio
	 * @return HashMap<String, byte[]> con el documento ENI de cada idFichero
	 * @throws InterException
	 *             the inter exception
	 */
	public HashMap<String, byte[]> getEnisFromCodigoIntercambio (String cdIntercambio) throws InterException {

		if ( (cdIntercambio == null) || cdIntercambio.isEmpty ()) {
			throw new InterException (CatErrorAppEnum.E0041);
		}

		HashMap<String, byte[]> listaEniDoc = new HashMap<> ();

		List<String> listIds = anexoDao.getListIdFicheroPorCdIntercambio (cdIntercambio);
		// One repository download per file identifier, and a failure on any file aborts the whole
		// map. Duplicate identifiers keep the last download.
		for (String idFichero : listIds) {

			listaEniDoc.put (idFichero, getEniFromCodIntercambioIdFichero (cdIntercambio, idFichero));
		}

		return listaEniDoc;

	}

	/**
	 * Obtener documento eni from codigo intercambio e id fichero.
	 *
	 * @param cdIntercambio
	 *            Codigo Intercambio
	 * @param idFichero
	 *            the id fichero
	 * @return contenido del documento ENI
	 * @throws InterException
	 *             the inter exception
	 */
	public byte[] getEniFromCodIntercambioIdFichero (String cdIntercambio, String idFichero)
			throws InterException {

		if ( (cdIntercambio == null) || cdIntercambio.isEmpty ()) {
			throw new InterException (CatErrorAppEnum.E0041);
		}

		if ( (idFichero == null) || idFichero.isEmpty ()) {
			throw new InterException (CatErrorAppEnum.E0095);
		}

		Anexo eniDoc = anexoDao.getAnexoPorIdFicheroYCdIntercambio (idFichero, cdIntercambio);

		// The annex must exist and carry a unique reference; a null annex from the DAO throws a
		// NullPointerException here.
		if ( (eniDoc.getRfUnica () == null) || eniDoc.getRfUnica ().isEmpty ()) {
			throw new InterException (CatErrorAppEnum.E0129);
		}

		byte[] eniDocBytes = descargarAnexoEniDeRepositorio (eniDoc);
		if (eniDocBytes == null) {
			throw new InterException (CatErrorAppEnum.E0028);
		}

		return eniDocBytes;
	}

	@Override
	public Anexo getFirmaAnexoPorIdYDatosAsiento (Long cdAsiento, String idDocFirmado) {
		return anexoDao.getFirmaAnexoPorIdYDatosAsiento (cdAsiento, idDocFirmado);
	}

	@Override
	public byte[] getContenidoAnexoFromRepo (Anexo anexo) {
		byte[] contenidoAnexo = null;
		// The local file system is tried first. Only when the file path is missing or the file
		// does not exist is the repository used, and only for annexes marked as downloaded or
		// integrated.
		if ( (anexo.getDsRutaArchivo () != null) && FileUtil.existFile (anexo.getDsRutaArchivo ())) {
			logger.debug ("[Se recupera el contenido de Anexos de FS]");
			try {
				contenidoAnexo = fileService.getContenidoFicheroPorRutaDeFs (anexo.getDsRutaArchivo ());
			} catch (InterException e) {
				logger.error ("[ERROR- No se puede obtener el anexo del FS");
				logger.error ("[ERROR-" + e.getCodigo () + "] - " + e.getDescripcion ());
			}
		} else {
			// The state codes are compared as one-character strings ignoring case, so a code
			// differing only in letter case still matches.
			if ( String.valueOf (TipoEstadoContenidoEnum.ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU
					.getCodigo ()).equalsIgnoreCase (String.valueOf (anexo.getItContenido ()))) {
				try {
					byte[] anexoDescargado = descargarAnexoEniDeRepositorio (anexo);
					if (anexoDescargado == null) {
						throw new InterException (CatErrorAppEnum.E0128);
					}
					DocumentoEniBean documentoEniBean = eniService.xmlEniToDocumentoEniBean (anexoDescargado);
					contenidoAnexo = documentoEniBean.getContenidoBean ().getContenido ();
				} catch (EniException e) {
					logger.error ("[ERROR-" + e.getCodigo () + "] - " + e.getDescripcion ());
				} catch (InterException e) {
					logger.error ("[ERROR-" + e.getCodigo () + "] - " + e.getDescripcion ());
				}
			}
		}
		return contenidoAnexo;
	}

}

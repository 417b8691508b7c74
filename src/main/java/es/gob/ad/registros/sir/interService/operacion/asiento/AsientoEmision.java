/*
 * Prepares and stores outgoing registry entries (asientos). prepararAsiento fills defaults and
 * attachment data on the bean, then builds and validates the SICRES4 interchange file through
 * inherited methods. procesarAsiento converts the bean into an Asiento and inserts it. When the
 * destination office is in the same installation, it first marks the entry as processed, adds a
 * received state and records ENVIO and REGISTRO_ENVIADO traces. On any failure it deletes the
 * converted entry's attachments from the file system and rethrows.
 */
package es.gob.ad.registros.sir.interService.operacion.asiento;

import es.gob.ad.registros.sir.interModel.dao.enums.TipoEnvioEnum;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoEnum;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.exception.codes.CatErrorAppEnum;
import es.gob.ad.registros.sir.interService.interSincroDIR3.service.IServiciosOfiService;
import es.gob.ad.registros.sir.interService.service.AnexoService;
import es.gob.ad.registros.sir.interService.service.ClienteService;
import es.gob.ad.registros.sir.interService.service.IAsientoService;
import es.gob.ad.registros.sir.interService.service.IConversionService;
import es.gob.ad.registros.sir.interService.service.IEstadoAsientoService;
import es.gob.ad.registros.sir.interService.service.IFileService;
import es.gob.ad.registros.sir.interService.service.IReferenciaUnicaService;
import es.gob.ad.registros.sir.interService.service.OficinaService;
import es.gob.ad.registros.sir.interService.service.UtilService;
import es.gob.ad.registros.sir.interService.service.impl.AnexoServiceImpl;
import es.gob.ad.registros.sir.interService.soap.FicheroIntercambioSICRES4;
import es.gob.ad.registros.sir.interService.utils.enums.EstadoTrazabilidadEnum;
import es.gob.ad.registros.sir.interService.utils.enums.TipoAnotacionEnum;
import es.gob.ad.registros.sir.sirCommons.utils.StringUtil;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("asientoEmision")
public class AsientoEmision extends AsientoGenerico {

	/**
	 * Constante para el logger de la clase.
	 */
	private final static Logger logger = Logger.getLogger(AsientoEmision.class);
	
	/**
	 * Value written into a blank test flag, interchange code or origin registry number, and into
	 * the file identifier of attachments not meant for exchange.
	 */
	private static final String DEFAULT_0 = "0";
	
	@Resource(name = "interSirAsientoService")
	private IAsientoService asientoService;

	@Resource(name = "interSirConversionService")
	private IConversionService conversionService;

	@Resource(name = "interSirFileService")
	private IFileService fileService;

	@Resource(name = "referenciaUnicaService")
	private IReferenciaUnicaService referenciaUnicaService;

	@Resource(name = "interSirAnexoService")
	private AnexoService anexoService;

	@Resource(name = "interSirServiciosOfiService")
	private IServiciosOfiService serviciosOfiService;
	
	@Resource(name = "interSirUtilService")
	private UtilService utilService;
	
	@Resource(name = "interSirEstadoAsientoService")
	private IEstadoAsientoService estadoAsientoService;
	
	@Resource(name = "interSirClienteService")
	private ClienteService clienteService;
	
	@Resource(name = "interSirOficinaService")
	private OficinaService oficinaService;

	/** {@inheritDoc} */
	@Override
	public FicheroIntercambioSICRES4 prepararAsiento(AsientoBean asientoBean) throws InterException {

		// Must run first, because the file is generated from the defaults and sizes set here.
		// E0070 or E0095 can be thrown before any file is built.
		setValoresParaEnvio(asientoBean);

		FicheroIntercambioSICRES4 fI = generarFicheroIntercambioSicres(asientoBean);
		
		validarFI(fI);

		return fI;

	}
	
	@Override
	public void procesarAsiento(AsientoBean asientoBean) throws InterException {
		// Declared outside the try so the catch can tell whether conversion finished and there are
		// attachments to delete.
		Asiento asiento = null;
		
		try {
			asiento = conversionService.asientoBeanAAsientoEmision(asientoBean);

			//Si el sir esta configurado para que actue como origen y destino del asiento y existe la oficina insertamos asiento y estados
			if(oficinaService.comprobarOficinaMismaInstalacion(this.configuracionDistProperties.getActivarEnvioInterno(), asientoBean.getCdEnRgDestino())) {
				// Both calls update the first state in iteration order. The collection must hold
				// at least one state, or next() throws.
				asiento.getEstadoAsientos().iterator().next().setItEnvio(TipoEnvioEnum.ASIENTO_ENVIADO_REGISTRADO_RECIBIDO_O_EN_ERROR.getCodigo());
				asiento.getEstadoAsientos().iterator().next().setCdEstado(TipoEstadoEnum.PRC.getCodigo());
				
				// Appends the received state built by estadoAsientoService next to the processed
				// one.
				asiento.getEstadoAsientos().add(estadoAsientoService.getEstadoAsientoRecibido(asientoBean, asiento));
				
				marcarParaDescargar(asiento);
				
				// Both traces are recorded before insertAsiento. If the insert then fails, the
				// catch adds an ERROR trace after them.
				clienteService.registrarTraza(conversionService.convertirAsientoTrazabilidad(asientoBean, null, EstadoTrazabilidadEnum.ENVIO), 
							EstadoTrazabilidadEnum.ENVIO);
				
				clienteService.registrarTraza(conversionService.convertirAsientoTrazabilidad(asientoBean, null, EstadoTrazabilidadEnum.REGISTRO_ENVIADO), 
							EstadoTrazabilidadEnum.REGISTRO_ENVIADO);
			}
			
			asientoService.insertAsiento(asiento);

			logger.debug("[" + asientoBean.getCdIntercambio() + "] Asiento registrado: " + asiento.getCdAsiento());
			
		}catch(Exception e) {
			logger.info("[" + asientoBean.getCdIntercambio() 
					+ "] Se ha producido un error y se eliminan los anexos del asiento de FS.");

			if(asiento != null){
				// Runs only when conversion succeeded. If asientoBeanAAsientoEmision threw,
				// asiento is still null and nothing is deleted.
				fileService.deleteAnexosDeFs(asiento.getAnexos());
			}
			
			// The error trace depends only on existeOficina for the destination, not on whether
			// the same-installation branch ran.
			if(oficinaService.existeOficina(asientoBean.getCdEnRgDestino(), true)) {
				clienteService.registrarTraza(conversionService.convertirAsientoTrazabilidad(asientoBean, "Error al procesar asiento entre oficinas con la misma instalacion", 
						EstadoTrazabilidadEnum.ERROR), EstadoTrazabilidadEnum.ERROR);	
			}
			
			// Rethrows the original exception. The signature allows this because the try body
			// throws only InterException or unchecked exceptions.
			throw e;
		}
	}


	private void setValoresParaEnvio(AsientoBean asientoBean) throws InterException {

		// Marks the bean as outgoing and copies the origin code and description into the initial
		// registry fields.
		asientoBean.setCdTpAnotacion(TipoAnotacionEnum.ENVIO.getCodigo());
		asientoBean.setCdEnRgInicio(asientoBean.getCdEnRgOrigen());
		asientoBean.setDsEnRgInicio(asientoBean.getDsEnRgOrigen());
		if(StringUtil.isCadenaVacia(asientoBean.getCdInPrueba())){
			asientoBean.setCdInPrueba(DEFAULT_0);
		}
		
		if(StringUtil.isCadenaVacia(asientoBean.getCdIntercambio())){
			asientoBean.setCdIntercambio(DEFAULT_0);
		}
		
		if(StringUtil.isCadenaVacia(asientoBean.getNuRgOrigen())){
			asientoBean.setNuRgOrigen(DEFAULT_0);
		}
		
		// Throws on the first bad attachment, leaving the header defaults and earlier attachments
		// already changed.
		for (AnexoBean anexoBean : asientoBean.getAnexosBean()) {

			if(StringUtil.isCadenaVacia(anexoBean.getNombreFichero())){
				throw new InterException(CatErrorAppEnum.E0070);
			}

			// Entries not for exchange get identifier "0". Entries for exchange must already carry
			// an identifier, or E0095 is thrown.
			if(!asientoBean.isParaIntercambiar()){
				anexoBean.setIdentificadorFichero(DEFAULT_0);
			}else if(StringUtil.isCadenaVacia(anexoBean.getIdentificadorFichero())){
				throw new InterException(CatErrorAppEnum.E0095);
			}
			
			// Size in KB is recalculated only when content bytes are present. getContenidoBean()
			// must not return null.
			if(anexoBean.getContenidoBean().getContenido() != null){
				anexoBean.setTamanioFichero(conversionService.getTamanoKb(anexoBean.getContenidoBean().getContenido()));
			}
			
			anexoBean.setOtrosMetadatosGenerales(anexoBean.getOtrosMetadatosGenerales());
			anexoBean.setOtrosMetadatosParticulares(anexoBean.getOtrosMetadatosParticulares());

		}
	}

	protected void validarAnexos(AsientoBean asientoBean) throws InterException {
		// Throws E0114 when anexosEnRU returns false for the bean's attachments. This check runs
		// before any size check.
		if(!anexoService.anexosEnRU(asientoBean.getAnexosBean()))
			throw new InterException(CatErrorAppEnum.E0114);
		//Comprobacion de los tamaños de los anexos
		if(configuracionDistProperties.getActivarLimitesAnexos()==AnexoServiceImpl.LIMITE_ACTIVO){
			// Size limits apply only when the configured flag equals
			// AnexoServiceImpl.LIMITE_ACTIVO. Otherwise this method accepts attachments of any
			// size.
			anexoService.controlSizeAnexosBean(asientoBean.getAnexosBean());
		}
	}

}

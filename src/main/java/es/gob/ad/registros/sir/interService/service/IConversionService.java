package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.client.cirCct.type.Traza;
import es.gob.ad.registros.sir.client.regage.bean.PeticionRegistro;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interModel.model.MensajeControl;
import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.bean.MensajeControlBean;
import es.gob.ad.registros.sir.interService.bean.OficinaBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.soap.DeControl;
import es.gob.ad.registros.sir.interService.utils.enums.EstadoTrazabilidadEnum;

import java.util.Set;

/**
 * Interfaz de servicios de conversiones de objetos
 *  
 */
public interface IConversionService {

	
	/**
	 * Convierte un objeto de tipo OficinaBean a Oficina 
	 * @param bean Objeto OficinaBean a convertir
	 * @param org Objeto con los datos actuales, si no tiene datos se carga un objeto vacio
	 * @return Objeto de tipo bean con los datos de la oficina
	 * @throws InterException
	 */
	Oficina oficinaBeanAOficina(OficinaBean bean, Oficina org) throws InterException;

	/**
	 * Convierte un objeto de tipo Anexo a AnexoBean incluido el contenido del anexo.
	 * @param anexo Objeto anexo a convertir
	 * @param contenido 
	 * @return
	 */
	AnexoBean anexoToAnexoBean(Anexo anexo, byte[] contenido);
	
	/**
	 * Convierte un objeto de tipo asientoBean en un objeto de tipo Asiento
	 * 
	 * @param asientoBean Objeto de tipo asiento bean a convertir
	 * @return
	 * @throws InterException
	 */
	Asiento asientoBeanAAsientoEmision(AsientoBean asientoBean) throws InterException;

	/**
	 * esEnviado selects the sent or received view; cargarFirma controls whether signature data is
	 * loaded.
	 */
	AsientoBean asientoToAsientoBean(Asiento asiento, boolean esEnviado, boolean cargarFirma) throws InterException;
	
	/**
	 * Convierte un objeto de tipo asiento en un objeto de tipo asientoBean
	 * 
	 *
	 * @param asiento
	 * @return
	 * @throws InterException
	 */
	AsientoBean asientoToAsientoBean(String codigoOficina, Asiento asiento, boolean tieneAnexos) throws InterException;
	
	/**
	 * Variant used when listing entries still pending processing for one office.
	 */
	AsientoBean asientoToAsientoBeanPendientesProcesarPorOficina(String codigoOficina, Asiento asiento, boolean tieneAnexos) throws InterException;
	
	/**
	 * Convierte un objeto de tipo asiento en un objeto de tipo asientoBean
	 * 
	 *
	 * @param asiento
	 * @return
	 * @throws InterException
	 */
	AsientoBean asientoToAsientoBeanPendientesProcesar(Asiento asiento) throws InterException;
	
	/**
	 * Maps between the SOAP control message, its bean and the persistent entity.
	 */
	MensajeControlBean deControlAMensajeControlBean(DeControl deControl) throws InterException;
	
	/**
	 * Builds the persistent entry used to record the received side of an interchange.
	 */
	Asiento getAsientoParaRecibido(AsientoBean asientoBean) throws InterException;
	
	DeControl mensajeControlADeControl(MensajeControl mensajeControl);
	
	MensajeControl mensajeControlBeanAMensajeControl(MensajeControlBean mensajeControlBean);
	
	/**
	 * buscarFirma looks up signatures; incluirBinario decides whether attachment bytes are copied
	 * into the beans.
	 */
	void setAnexosBeanToAsiento(Set<Anexo> anexos, AsientoBean asientoBean, boolean buscarFirma, boolean incluirBinario) throws InterException;
	
	/**
	 * cdUnidadTramitacion is the processing unit the RegAge request is addressed to.
	 */
	PeticionRegistro generatePeticionRegistro(AsientoBean asientoBean, String cdUnidadTramitacion) throws InterException;

	/**
	 * Retorna el tamaño en kb.
	 * @param contenido
	 * @return
	 */
	long getTamanoKb(byte[] contenido);

	/**
	 * Fills an existing bean in place instead of creating a new one.
	 */
	void setAsientoToAsientoBean(Asiento asiento, AsientoBean asientoBean, boolean esEnviado, boolean cargarFirma) throws InterException;

	void setEstadoAsientoToAsientoBean(EstadoAsiento estadoAsiento, AsientoBean bean) throws InterException;
	
	/**
	 * Builds the signature attachment that goes with the given attachment.
	 */
	Anexo getAnexoFirma(Anexo anexo, byte[] firma) throws InterException;

	/**
	 * error is null for normal traces and carries the message text for ERROR traces.
	 */
	Traza convertirAsientoTrazabilidad(AsientoBean asientoBean, String error, EstadoTrazabilidadEnum estadoTrazabilidadEnum) throws InterException;
}

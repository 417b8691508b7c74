/*
 * Converts between transfer beans, persistent entities and trace records.
 * asientoBeanAAsientoEmision builds a new, unsaved Asiento graph and sets the back-reference to
 * the asiento on each anexo and estado, so one save can store the whole graph. anexoToAnexoBean
 * goes the other way for a single attachment, using content that the caller supplies. getTamanoKb
 * rounds byte counts up to whole kilobytes, and convertirAsientoTrazabilidad copies the exchange
 * identifiers into a Traza. The class holds no state, and the other methods throw
 * UnsupportedOperationException.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.client.cirCct.type.Traza;
import es.gob.ad.registros.sir.client.regage.bean.PeticionRegistro;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEnvioEnum;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoContenidoEnum;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoEnum;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interModel.model.MensajeControl;
import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.bean.MensajeControlBean;
import es.gob.ad.registros.sir.interService.bean.OficinaBean;
import es.gob.ad.registros.sir.interService.service.IConversionService;
import es.gob.ad.registros.sir.interService.soap.DeControl;
import es.gob.ad.registros.sir.interService.utils.enums.EstadoTrazabilidadEnum;
import es.gob.ad.registros.sir.interService.utils.enums.TipoAnexoEnum;
import es.gob.ad.registros.sir.sirCommons.utils.StringUtil;

import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Conversiones entre beans, entidades y trazas. Las conversiones de recepcion, de oficinas, de
 * mensajes de control y de RegAge pertenecen a trabajos que este modulo no hace.
 */
@Service("interSirConversionService")
public class ConversionServiceImpl implements IConversionService {

	private static final String NO_DISPONIBLE = "Conversion no disponible en este modulo";

	/**
	 * Bytes per kilobyte, used only by getTamanoKb.
	 */
	private static final int KB = 1024;

	/**
	 * Copia los datos del asiento; cada anexo guarda como referencia unica el texto de su contenido
	 * y el asiento queda pendiente de envio en la oficina de origen.
	 */
	@Override
	public Asiento asientoBeanAAsientoEmision(AsientoBean asientoBean) {
		Asiento asiento = new Asiento();
		// copyProperties matches properties by name and compatible type, so the attachment beans,
		// exposed as anexosBean, are converted one by one below.
		BeanUtils.copyProperties(asientoBean, asiento);
		for (AnexoBean anexoBean : asientoBean.getAnexosBean()) {
			Anexo anexo = new Anexo();
			// Setting the owner on each anexo keeps both sides of the relation consistent before
			// the graph is saved.
			anexo.setAsiento(asiento);
			anexo.setIdFichero(anexoBean.getIdentificadorFichero());
			anexo.setDsNombreOriginal(anexoBean.getNombreFichero());
			anexo.setRfUnica(StringUtil.getStringONullDeByte(anexoBean.getContenidoBean().getContenido()));
			anexo.setCdTpDoc(anexoBean.getTipoAnexo());
			// A JUSTIFICANTE_REGISTRO attachment gets '0' and any other type gets '1', including a
			// null tipoAnexo, because equals is called on the enum code and not on the bean value.
			anexo.setItJustificante(TipoAnexoEnum.JUSTIFICANTE_REGISTRO.getCodigo().equals(anexoBean.getTipoAnexo()) ? '0' : '1');
			// The size is copied from the bean as given and is not recomputed from the content
			// with getTamanoKb.
			anexo.setTamanoKb(anexoBean.getTamanioFichero());
			// Every new anexo starts in ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU.
			// AsientoGenerico.marcarParaDescargar later moves attachments to
			// ANEXO_PENDIENTE_DESCARGA.
			anexo.setItContenido(TipoEstadoContenidoEnum.ANEXO_DESCARGADO_O_DESTINO_INTEGRADO_CON_RU.getCodigo());
			asiento.getAnexos().add(anexo);
		}
		EstadoAsiento estado = new EstadoAsiento();
		estado.setAsiento(asiento);
		// The state belongs to the origin entity;
		// EstadoAsientoServiceImpl.getEstadoAsientoRecibido builds the matching destination-side
		// state from cdEnRgDestino with code PC.
		estado.setCdOficina(asientoBean.getCdEnRgOrigen());
		estado.setItEnvio(TipoEnvioEnum.ASIENTO_PENDIENTE_ENVIO.getCodigo());
		estado.setCdEstado(TipoEstadoEnum.PE.getCodigo());
		asiento.getEstadoAsientos().add(estado);
		return asiento;
	}

	@Override
	public AnexoBean anexoToAnexoBean(Anexo anexo, byte[] contenido) {
		AnexoBean anexoBean = new AnexoBean();
		anexoBean.setNombreFichero(anexo.getDsNombreOriginal());
		anexoBean.setIdentificadorFichero(anexo.getIdFichero());
		anexoBean.setTipoAnexo(anexo.getCdTpDoc());
		anexoBean.setTamanioFichero(anexo.getTamanoKb());
		// The bytes are wrapped as given; a null array gives a bean whose content is null.
		ContenidoBean contenidoBean = new ContenidoBean();
		contenidoBean.setContenido(contenido);
		anexoBean.setContenidoBean(contenidoBean);
		return anexoBean;
	}

	/** Tamano en KB, redondeado hacia arriba. */
	@Override
	public long getTamanoKb(byte[] contenido) {
		// Adding KB - 1 before integer division rounds up. For example, 0 bytes give 0, 1 byte
		// gives 1, 1024 bytes give 1 and 1025 bytes give 2.
		return (contenido.length + KB - 1L) / KB;
	}

	@Override
	public Traza convertirAsientoTrazabilidad(AsientoBean asientoBean, String error,
			EstadoTrazabilidadEnum estadoTrazabilidadEnum) {
		Traza traza = new Traza();
		traza.setCdIntercambio(asientoBean.getCdIntercambio());
		traza.setCdEnRgOrigen(asientoBean.getCdEnRgOrigen());
		traza.setCdEnRgDestino(asientoBean.getCdEnRgDestino());
		// The state is stored as the enum constant's name, so renaming a constant changes the
		// stored text.
		traza.setEstado(estadoTrazabilidadEnum.name());
		traza.setError(error);
		return traza;
	}

	/**
	 * Every method from here to the end of the class throws at once with the shared message.
	 */
	@Override
	public Oficina oficinaBeanAOficina(OficinaBean bean, Oficina org) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public AsientoBean asientoToAsientoBean(Asiento asiento, boolean esEnviado, boolean cargarFirma) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public AsientoBean asientoToAsientoBean(String codigoOficina, Asiento asiento, boolean tieneAnexos) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public AsientoBean asientoToAsientoBeanPendientesProcesarPorOficina(String codigoOficina, Asiento asiento,
			boolean tieneAnexos) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public AsientoBean asientoToAsientoBeanPendientesProcesar(Asiento asiento) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public MensajeControlBean deControlAMensajeControlBean(DeControl deControl) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public Asiento getAsientoParaRecibido(AsientoBean asientoBean) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public DeControl mensajeControlADeControl(MensajeControl mensajeControl) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public MensajeControl mensajeControlBeanAMensajeControl(MensajeControlBean mensajeControlBean) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public void setAnexosBeanToAsiento(Set<Anexo> anexos, AsientoBean asientoBean, boolean buscarFirma,
			boolean incluirBinario) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public PeticionRegistro generatePeticionRegistro(AsientoBean asientoBean, String cdUnidadTramitacion) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public void setAsientoToAsientoBean(Asiento asiento, AsientoBean asientoBean, boolean esEnviado,
			boolean cargarFirma) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public void setEstadoAsientoToAsientoBean(EstadoAsiento estadoAsiento, AsientoBean bean) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}

	@Override
	public Anexo getAnexoFirma(Anexo anexo, byte[] firma) {
		throw new UnsupportedOperationException(NO_DISPONIBLE);
	}
}

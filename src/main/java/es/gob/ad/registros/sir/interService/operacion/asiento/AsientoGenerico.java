package es.gob.ad.registros.sir.interService.operacion.asiento;

import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoContenidoEnum;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.exception.codes.CatErrorAppEnum;
import es.gob.ad.registros.sir.interService.properties.ConfiguracionDistProperties;
import es.gob.ad.registros.sir.interService.soap.FicheroIntercambioSICRES4;
import es.gob.ad.registros.sir.sirCommons.utils.StringUtil;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Base de las operaciones sobre asientos: genera y valida el fichero de intercambio.
 */
public abstract class AsientoGenerico {

	@Resource(name = "configuracionDistProperties")
	protected ConfiguracionDistProperties configuracionDistProperties;

	public abstract FicheroIntercambioSICRES4 prepararAsiento(AsientoBean asientoBean) throws InterException;

	public abstract void procesarAsiento(AsientoBean asientoBean) throws InterException;

	protected abstract void validarAnexos(AsientoBean asientoBean) throws InterException;

	/** Valida los anexos y copia en el fichero de intercambio la cabecera del asiento y sus anexos. */
	protected FicheroIntercambioSICRES4 generarFicheroIntercambioSicres(AsientoBean asientoBean) throws InterException {
		// Runs before anything is copied, so a rejected set of anexos never yields a fichero; the
		// subclass's InterException propagates unchanged.
		validarAnexos(asientoBean);
		FicheroIntercambioSICRES4 fI = new FicheroIntercambioSICRES4();
		// Copies only properties whose names and types match and that have a setter on the
		// fichero; anexos has no setter, so it is filled by hand below.
		BeanUtils.copyProperties(asientoBean, fI);
		// anexosBean must not be null, because addAll(null) throws NullPointerException.
		fI.getAnexos().addAll(asientoBean.getAnexosBean());
		return fI;
	}

	/** Rechaza con E0001 un fichero sin entidad registral de origen o de destino. */
	protected void validarFI(FicheroIntercambioSICRES4 fI) throws InterException {
		// Origen is checked first, so a fichero missing both codes reports cdEnRgOrigen.
		if (StringUtil.isCadenaVacia(fI.getCdEnRgOrigen())) {
			throw new InterException(CatErrorAppEnum.E0001, "cdEnRgOrigen", null, null);
		}
		if (StringUtil.isCadenaVacia(fI.getCdEnRgDestino())) {
			throw new InterException(CatErrorAppEnum.E0001, "cdEnRgDestino", null, null);
		}
	}

	/** Deja todos los anexos del asiento pendientes de descarga. */
	protected void marcarParaDescargar(Asiento asiento) {
		// Changes the entities in place; nothing is saved here.
		for (Anexo anexo : asiento.getAnexos()) {
			anexo.setItContenido(TipoEstadoContenidoEnum.ANEXO_PENDIENTE_DESCARGA.getCodigo());
		}
	}
}

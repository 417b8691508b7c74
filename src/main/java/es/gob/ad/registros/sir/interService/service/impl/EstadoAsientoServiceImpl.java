/*
 * Builds, without saving it, the destination-side state of an asiento. The office comes from
 * cdEnRgDestino, the send flag is ASIENTO_ENVIADO_REGISTRADO_RECIBIDO_O_EN_ERROR and the state
 * code is PC.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interModel.dao.enums.TipoEnvioEnum;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoEnum;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.service.IEstadoAsientoService;

import org.springframework.stereotype.Service;

/**
 * Estados de los asientos.
 */
@Service("interSirEstadoAsientoService")
public class EstadoAsientoServiceImpl implements IEstadoAsientoService {

	@Override
	public EstadoAsiento getEstadoAsientoRecibido(AsientoBean asientoBean, Asiento asiento) {
		EstadoAsiento estado = new EstadoAsiento();
		// Only the state's reference to the asiento is set; the asiento's own list of states is
		// not changed here.
		estado.setAsiento(asiento);
		estado.setCdOficina(asientoBean.getCdEnRgDestino());
		estado.setItEnvio(TipoEnvioEnum.ASIENTO_ENVIADO_REGISTRADO_RECIBIDO_O_EN_ERROR.getCodigo());
		estado.setCdEstado(TipoEstadoEnum.PC.getCodigo());
		return estado;
	}
}

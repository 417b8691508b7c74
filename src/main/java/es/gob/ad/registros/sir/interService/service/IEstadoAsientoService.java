package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;

/**
 * Servicios de los estados de los asientos.
 */
public interface IEstadoAsientoService {

	/** Nuevo estado del asiento, recibido y pendiente de confirmar, en la oficina de destino. */
	EstadoAsiento getEstadoAsientoRecibido(AsientoBean asientoBean, Asiento asiento);
}

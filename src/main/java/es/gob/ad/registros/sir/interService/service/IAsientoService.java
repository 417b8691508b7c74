package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interModel.model.Asiento;

/**
 * Servicios de los asientos guardados.
 */
public interface IAsientoService {

	/** Guarda el asiento con sus anexos y sus estados. */
	void insertAsiento(Asiento asiento);
}

/*
 * Declares one operation that registers an AsientoBean in RegAge and returns a
 * RespuestaRegistrarBean, or throws InterException.
 */
package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.bean.RespuestaRegistrarBean;
import es.gob.ad.registros.sir.interService.exception.InterException;

public interface IRegistrarRegageService {

	RespuestaRegistrarBean registrarEnRegAge(AsientoBean asiento) throws InterException;

	

}

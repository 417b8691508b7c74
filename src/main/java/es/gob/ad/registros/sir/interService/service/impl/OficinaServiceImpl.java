/*
 * Answers questions about offices by loading Oficina by primary key in the current Hibernate
 * session within a transactionManagerInter transaction; comprobarOficinaMismaInstalacion reuses
 * existeOficina with soloActivas set to true.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.service.OficinaService;

import javax.annotation.Resource;

import org.hibernate.SessionFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Oficinas de esta instalacion.
 */
@Service("interSirOficinaService")
@Transactional(value = "transactionManagerInter")
public class OficinaServiceImpl implements OficinaService {

	private static final int ENVIO_INTERNO_ACTIVO = 1;

	@Resource(name = "sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public boolean existeOficina(String cdOficina, boolean soloActivas) {
		// A null code is treated as not found before reaching Session.get, which does not accept a
		// null id.
		Oficina oficina = cdOficina == null ? null : sessionFactory.getCurrentSession().get(Oficina.class, cdOficina);
		return oficina != null && (!soloActivas || oficina.isActiva());
	}

	@Override
	public boolean comprobarOficinaMismaInstalacion(int activarEnvioInterno, String cdOficina) {
		// Any flag other than 1, such as 0 or 2, returns false without querying the database.
		return activarEnvioInterno == ENVIO_INTERNO_ACTIVO && existeOficina(cdOficina, true);
	}
}

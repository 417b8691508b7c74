/*
 * Saves an Asiento in the current Hibernate session, inside a transaction of
 * transactionManagerInter.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.service.IAsientoService;

import javax.annotation.Resource;

import org.hibernate.SessionFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Guarda los asientos; los anexos y los estados van en cascada.
 */
@Service("interSirAsientoService")
@Transactional(value = "transactionManagerInter")
public class AsientoServiceImpl implements IAsientoService {

	@Resource(name = "sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public void insertAsiento(Asiento asiento) {
		// getCurrentSession needs an active transaction, which the class-level @Transactional
		// opens around every public method.
		sessionFactory.getCurrentSession().save(asiento);
	}
}

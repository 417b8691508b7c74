/*
 * Runs the annex queries in HQL against the Hibernate session from getCurrentSession, so calls
 * rely on a session already bound to the running context. Lookups by exchange code go through the
 * annex's asiento. State lookups compare itContenido with the one-character code from
 * TipoEstadoContenidoEnum and order results by cdAnexo, so a max cap keeps the lowest codes.
 */
package es.gob.ad.registros.sir.interModel.dao.impl;

import es.gob.ad.registros.sir.interModel.dao.IAnexoDao;
import es.gob.ad.registros.sir.interModel.dao.enums.TipoEstadoContenidoEnum;
import es.gob.ad.registros.sir.interModel.model.Anexo;

import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.stereotype.Repository;

/**
 * IAnexoDao sobre la sesion de Hibernate de la transaccion en curso.
 */
@Repository("anexoDao")
public class AnexoDaoImpl implements IAnexoDao {

	@Resource(name = "sessionFactory")
	private SessionFactory sessionFactory;

	/**
	 * Fetched on each call rather than stored, so every method works on whichever session is
	 * current at that moment.
	 */
	private Session session() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	public Anexo get(Long cdAnexo) {
		return session().get(Anexo.class, cdAnexo);
	}

	@Override
	public Anexo getAnexoPorCsvYCdIntercambio(String cdCsv, String cdIntercambio) {
		// uniqueResult returns null when nothing matches and throws NonUniqueResultException if
		// two annexes in the same exchange share this CSV.
		return session().createQuery("from Anexo a where a.cdCsv = :csv and a.asiento.cdIntercambio = :cd", Anexo.class)
				.setParameter("csv", cdCsv).setParameter("cd", cdIntercambio).uniqueResult();
	}

	@Override
	public Anexo getAnexoPorIdFicheroYCdIntercambio(String idFichero, String cdIntercambio) {
		// Same null-or-single rule as the CSV lookup, here keyed by the file identifier within the
		// exchange.
		return session().createQuery("from Anexo a where a.idFichero = :id and a.asiento.cdIntercambio = :cd", Anexo.class)
				.setParameter("id", idFichero).setParameter("cd", cdIntercambio).uniqueResult();
	}

	@Override
	public List<Anexo> getAnexosEnProcesoDescarga(int max) {
		return porItContenido(TipoEstadoContenidoEnum.ANEXO_EN_PROCESO_DESCARGA, max);
	}

	@Override
	public List<Anexo> getAnexosPendientesDescarga(int max) {
		return porItContenido(TipoEstadoContenidoEnum.ANEXO_PENDIENTE_DESCARGA, max);
	}

	/**
	 * Shared by both state lookups; ordering by cdAnexo makes the cap keep the lowest codes, e.g.
	 * with max 10 and 25 matching annexes the ten smallest codes come back in ascending order.
	 */
	private List<Anexo> porItContenido(TipoEstadoContenidoEnum estado, int max) {
		return session().createQuery("from Anexo a where a.itContenido = :it order by a.cdAnexo", Anexo.class)
				.setParameter("it", estado.getCodigo()).setMaxResults(max).list();
	}

	@Override
	public List<Long> getCdAnexosPendientesDescarga(int max, int maxReintentos) {
		// Returns ids only; the strict comparison means that with maxReintentos 3 an annex at 2
		// retries is listed and one at 3 is not.
		return session().createQuery("select a.cdAnexo from Anexo a where a.itContenido = :it and a.nuReintentos < :max order by a.cdAnexo", Long.class)
				.setParameter("it", TipoEstadoContenidoEnum.ANEXO_PENDIENTE_DESCARGA.getCodigo())
				.setParameter("max", maxReintentos).setMaxResults(max).list();
	}

	@Override
	public void updateAnexo(Anexo anexo) {
		// update reattaches a detached annex to the current session; its changes reach the
		// database when the session flushes.
		session().update(anexo);
	}

	@Override
	public void updateAnexosItContenido(char itContenido, int max) {
		// No explicit save: these annexes are loaded into the current session, so the new
		// indicator is written at flush. Only the first max pending annexes by cdAnexo change.
		for (Anexo anexo : getAnexosPendientesDescarga(max)) {
			anexo.setItContenido(itContenido);
		}
	}

	@Override
	public List<String> getListIdFicheroPorCdIntercambio(String cdIntercambio) {
		// File identifiers of every annex whose asiento has this exchange code, in no set order;
		// empty when none match.
		return session().createQuery("select a.idFichero from Anexo a where a.asiento.cdIntercambio = :cd", String.class)
				.setParameter("cd", cdIntercambio).list();
	}

	@Override
	public Anexo getFirmaAnexoPorIdYDatosAsiento(Long cdAsiento, String idDocFirmado) {
		// Finds the annex in one asiento whose idDocFirmado names the given file, that is, the
		// signature of that file; same null-or-single rule as the other single lookups.
		return session().createQuery("from Anexo a where a.asiento.cdAsiento = :cd and a.idDocFirmado = :id", Anexo.class)
				.setParameter("cd", cdAsiento).setParameter("id", idDocFirmado).uniqueResult();
	}
}

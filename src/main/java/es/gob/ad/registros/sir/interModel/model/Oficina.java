/*
 * Persistent office keyed by its code, with an active flag; the no-argument constructor serves the
 * persistence provider.
 */
package es.gob.ad.registros.sir.interModel.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Oficina de registro conocida por esta instalacion.
 */
@Entity
public class Oficina {

	@Id
	private String cdOficina;
	private boolean activa;

	public Oficina() {
	}

	public Oficina(String cdOficina, boolean activa) {
		this.cdOficina = cdOficina;
		this.activa = activa;
	}

	public boolean isActiva() { return activa; }
}

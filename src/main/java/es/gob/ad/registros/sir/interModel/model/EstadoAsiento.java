/*
 * Persistent state of an Asiento for one office: office code, send indicator and state code. It is
 * the owning side of Asiento.estadoAsientos.
 */
package es.gob.ad.registros.sir.interModel.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Estado de un asiento en una oficina.
 */
@Entity
public class EstadoAsiento {

	@Id
	@GeneratedValue
	private Long id;
	@ManyToOne
	private Asiento asiento;
	private String cdOficina;
	/**
	 * Primitive char, so it holds the zero character until set.
	 */
	private char itEnvio;
	private String cdEstado;

	public void setAsiento(Asiento asiento) { this.asiento = asiento; }
	public void setCdOficina(String cdOficina) { this.cdOficina = cdOficina; }
	public void setItEnvio(char itEnvio) { this.itEnvio = itEnvio; }
	public String getCdEstado() { return cdEstado; }
	public void setCdEstado(String cdEstado) { this.cdEstado = cdEstado; }
}

/*
 * Persistent registry entry that owns its annexes and per-office states through two one-to-many
 * sets mapped by each child's asiento field. Both sets cascade every operation, so saving, merging
 * or removing an Asiento carries its children along. The link itself is stored only through each
 * child's asiento, so a child must get setAsiento as well as be added to the set.
 */
package es.gob.ad.registros.sir.interModel.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * Asiento registral guardado, con sus anexos y sus estados por oficina.
 */
@Entity
public class Asiento {

	/**
	 * Generated on insert; exposed only through a getter.
	 */
	@Id
	@GeneratedValue
	private Long cdAsiento;
	private String cdTpAnotacion;
	private String cdEnRgOrigen;
	private String dsEnRgOrigen;
	private String cdEnRgInicio;
	private String dsEnRgInicio;
	private String cdEnRgDestino;
	private String cdInPrueba;
	/**
	 * Exchange code that the annex queries match through a.asiento.cdIntercambio.
	 */
	private String cdIntercambio;
	private String nuRgOrigen;

	/**
	 * Created empty so the getter never returns null; adding an Anexo here without its setAsiento
	 * leaves its foreign key unset.
	 */
	@OneToMany(mappedBy = "asiento", cascade = CascadeType.ALL)
	private Set<Anexo> anexos = new HashSet<>();

	@OneToMany(mappedBy = "asiento", cascade = CascadeType.ALL)
	private Set<EstadoAsiento> estadoAsientos = new HashSet<>();

	public Long getCdAsiento() { return cdAsiento; }
	public void setCdTpAnotacion(String cdTpAnotacion) { this.cdTpAnotacion = cdTpAnotacion; }
	public void setCdEnRgOrigen(String cdEnRgOrigen) { this.cdEnRgOrigen = cdEnRgOrigen; }
	public void setDsEnRgOrigen(String dsEnRgOrigen) { this.dsEnRgOrigen = dsEnRgOrigen; }
	public void setCdEnRgInicio(String cdEnRgInicio) { this.cdEnRgInicio = cdEnRgInicio; }
	public void setDsEnRgInicio(String dsEnRgInicio) { this.dsEnRgInicio = dsEnRgInicio; }
	public void setCdEnRgDestino(String cdEnRgDestino) { this.cdEnRgDestino = cdEnRgDestino; }
	public void setCdInPrueba(String cdInPrueba) { this.cdInPrueba = cdInPrueba; }
	public void setCdIntercambio(String cdIntercambio) { this.cdIntercambio = cdIntercambio; }
	public void setNuRgOrigen(String nuRgOrigen) { this.nuRgOrigen = nuRgOrigen; }
	public Set<Anexo> getAnexos() { return anexos; }
	public Set<EstadoAsiento> getEstadoAsientos() { return estadoAsientos; }
}

/*
 * Input data for one registry entry to exchange: office codes and names for origin, start and
 * destination, identifying codes, a flag for exchange and the set of annexes. Fields not set stay
 * null.
 */
package es.gob.ad.registros.sir.interService.bean;

import java.util.HashSet;
import java.util.Set;

/**
 * Datos de un asiento registral que se intercambia.
 */
public class AsientoBean {

	private String cdTpAnotacion;
	private String cdEnRgOrigen;
	private String dsEnRgOrigen;
	private String cdEnRgInicio;
	private String dsEnRgInicio;
	private String cdEnRgDestino;
	private String cdInPrueba;
	private String cdIntercambio;
	private String nuRgOrigen;
	/**
	 * Primitive, so false unless set; Ejemplo sets it to true.
	 */
	private boolean paraIntercambiar;
	/**
	 * AnexoBean keeps the default identity equality, so two beans with the same data both stay in
	 * this set, and iteration order need not match insertion order. With only a getter, annexes
	 * are added through the returned set.
	 */
	private Set<AnexoBean> anexosBean = new HashSet<>();

	public String getCdTpAnotacion() { return cdTpAnotacion; }
	public void setCdTpAnotacion(String cdTpAnotacion) { this.cdTpAnotacion = cdTpAnotacion; }
	public String getCdEnRgOrigen() { return cdEnRgOrigen; }
	public void setCdEnRgOrigen(String cdEnRgOrigen) { this.cdEnRgOrigen = cdEnRgOrigen; }
	public String getDsEnRgOrigen() { return dsEnRgOrigen; }
	public void setDsEnRgOrigen(String dsEnRgOrigen) { this.dsEnRgOrigen = dsEnRgOrigen; }
	public String getCdEnRgInicio() { return cdEnRgInicio; }
	public void setCdEnRgInicio(String cdEnRgInicio) { this.cdEnRgInicio = cdEnRgInicio; }
	public String getDsEnRgInicio() { return dsEnRgInicio; }
	public void setDsEnRgInicio(String dsEnRgInicio) { this.dsEnRgInicio = dsEnRgInicio; }
	public String getCdEnRgDestino() { return cdEnRgDestino; }
	public void setCdEnRgDestino(String cdEnRgDestino) { this.cdEnRgDestino = cdEnRgDestino; }
	public String getCdInPrueba() { return cdInPrueba; }
	public void setCdInPrueba(String cdInPrueba) { this.cdInPrueba = cdInPrueba; }
	public String getCdIntercambio() { return cdIntercambio; }
	public void setCdIntercambio(String cdIntercambio) { this.cdIntercambio = cdIntercambio; }
	public String getNuRgOrigen() { return nuRgOrigen; }
	public void setNuRgOrigen(String nuRgOrigen) { this.nuRgOrigen = nuRgOrigen; }
	public boolean isParaIntercambiar() { return paraIntercambiar; }
	public void setParaIntercambiar(boolean paraIntercambiar) { this.paraIntercambiar = paraIntercambiar; }
	public Set<AnexoBean> getAnexosBean() { return anexosBean; }
}

/*
 * Holds the data of an exchange file: header fields as strings, filled by BeanUtils.copyProperties
 * in AsientoGenerico.generarFicheroIntercambioSicres, and a list of AnexoBean. Each header field
 * has a getter and a setter so copyProperties can match it by name. anexos has no setter, so
 * copyProperties never replaces the list, and attachments are added to it instead.
 */
package es.gob.ad.registros.sir.interService.soap;

import es.gob.ad.registros.sir.interService.bean.AnexoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fichero de intercambio SICRES 4: la cabecera del asiento y sus anexos.
 */
public class FicheroIntercambioSICRES4 {

	private String cdTpAnotacion;
	/**
	 * AsientoGenerico.validarFI rejects the file with E0001 when this field or cdEnRgDestino is
	 * empty.
	 */
	private String cdEnRgOrigen;
	private String dsEnRgOrigen;
	private String cdEnRgInicio;
	private String dsEnRgInicio;
	private String cdEnRgDestino;
	private String cdInPrueba;
	private String cdIntercambio;
	private String nuRgOrigen;
	/**
	 * Final and created when the object is built, so getAnexos never returns null.
	 */
	private final List<AnexoBean> anexos = new ArrayList<>();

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
	/**
	 * Returns the internal list itself, so callers that add to it change this object.
	 */
	public List<AnexoBean> getAnexos() { return anexos; }
}

/*
 * Field-backed implementation of the ENI metadata contract that stores each value exactly as its
 * setter receives it. The organ list is created once per instance and handed out directly.
 */
package es.gob.ad.registros.sir.gestionEni.bean.documento;

import es.gob.ad.registros.sir.gestionEni.bean.metadato.TipoDocumentalEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Metadatos de un documento ENI.
 */
public class TipoMetadatoImpl implements MetadatosEni {

	private String versionNTI;
	private String identificador;
	/**
	 * Final and created empty, so getOrgano never returns null; with no setter, callers add or
	 * remove organs through the returned list, which is this object's own list.
	 */
	private final List<String> organo = new ArrayList<>();
	/**
	 * The Date is kept as passed, not copied, so later changes to the caller's Date object show
	 * here too.
	 */
	private Date fechaCapturaDate;
	/**
	 * Typed by the interface, so any EstadoElaboracion implementation fits, such as
	 * EstadoElaboracionBean.
	 */
	private EstadoElaboracion estadoElaboracionENI;
	private TipoDocumentalEnum tipoDocumentalENI;

	@Override public String getVersionNTI() { return versionNTI; }
	@Override public void setVersionNTI(String versionNTI) { this.versionNTI = versionNTI; }
	@Override public String getIdentificador() { return identificador; }
	@Override public void setIdentificador(String identificador) { this.identificador = identificador; }
	@Override public List<String> getOrgano() { return organo; }
	@Override public Date getFechaCapturaDate() { return fechaCapturaDate; }
	@Override public void setFechaCapturaDate(Date fechaCaptura) { this.fechaCapturaDate = fechaCaptura; }
	@Override public EstadoElaboracion getEstadoElaboracionENI() { return estadoElaboracionENI; }
	@Override public void setEstadoElaboracionENI(EstadoElaboracion estadoElaboracion) { this.estadoElaboracionENI = estadoElaboracion; }
	@Override public TipoDocumentalEnum getTipoDocumentalENI() { return tipoDocumentalENI; }
	@Override public void setTipoDocumentalENI(TipoDocumentalEnum tipoDocumental) { this.tipoDocumentalENI = tipoDocumental; }
}

/*
 * Carries one annex of an exchange entry into the service layer: file name and identifier, type
 * code, extra metadata, size, content, signature and ENI metadata. Ejemplo fills name, identifier,
 * type and a content bean; other fields stay null unless set.
 */
package es.gob.ad.registros.sir.interService.bean;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.documento.MetadatosEni;

/**
 * Datos de un anexo de un asiento.
 */
public class AnexoBean {

	private String nombreFichero;
	private String identificadorFichero;
	private String tipoAnexo;
	private String otrosMetadatosGenerales;
	private String otrosMetadatosParticulares;
	/**
	 * Boxed Long, so null means no size was given, which differs from zero.
	 */
	private Long tamanioFichero;
	/**
	 * In Ejemplo its bytes hold a unique-reference XML rather than file data.
	 */
	private ContenidoBean contenidoBean;
	private FirmaBean firmaBean;
	/**
	 * Typed by the MetadatosEni interface, so any implementation such as TipoMetadatoImpl fits.
	 */
	private MetadatosEni tipoMetadatos;

	public String getNombreFichero() { return nombreFichero; }
	public void setNombreFichero(String nombreFichero) { this.nombreFichero = nombreFichero; }
	public String getIdentificadorFichero() { return identificadorFichero; }
	public void setIdentificadorFichero(String identificadorFichero) { this.identificadorFichero = identificadorFichero; }
	public String getTipoAnexo() { return tipoAnexo; }
	public void setTipoAnexo(String tipoAnexo) { this.tipoAnexo = tipoAnexo; }
	public String getOtrosMetadatosGenerales() { return otrosMetadatosGenerales; }
	public void setOtrosMetadatosGenerales(String otrosMetadatosGenerales) { this.otrosMetadatosGenerales = otrosMetadatosGenerales; }
	public String getOtrosMetadatosParticulares() { return otrosMetadatosParticulares; }
	public void setOtrosMetadatosParticulares(String otrosMetadatosParticulares) { this.otrosMetadatosParticulares = otrosMetadatosParticulares; }
	public Long getTamanioFichero() { return tamanioFichero; }
	public void setTamanioFichero(Long tamanioFichero) { this.tamanioFichero = tamanioFichero; }
	public ContenidoBean getContenidoBean() { return contenidoBean; }
	public void setContenidoBean(ContenidoBean contenidoBean) { this.contenidoBean = contenidoBean; }
	public FirmaBean getFirmaBean() { return firmaBean; }
	public void setFirmaBean(FirmaBean firmaBean) { this.firmaBean = firmaBean; }
	public MetadatosEni getTipoMetadatos() { return tipoMetadatos; }
	public void setTipoMetadatos(MetadatosEni tipoMetadatos) { this.tipoMetadatos = tipoMetadatos; }
}

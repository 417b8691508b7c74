/*
 * Holds one read ENI document as a single content bean, which EniServiceImpl fills with the
 * decoded binary and the format name.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

/**
 * Documento ENI leido.
 */
public class DocumentoEniBean {

	private ContenidoBean contenidoBean;

	public ContenidoBean getContenidoBean() { return contenidoBean; }
	public void setContenidoBean(ContenidoBean contenidoBean) { this.contenidoBean = contenidoBean; }
}

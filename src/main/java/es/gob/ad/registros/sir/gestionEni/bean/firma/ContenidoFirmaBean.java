/*
 * Wraps the certificate-based form of an ENI signature's content; FirmaBean holds one of these
 * next to the signature type.
 */
package es.gob.ad.registros.sir.gestionEni.bean.firma;

/**
 * Contenido de una firma ENI.
 */
public class ContenidoFirmaBean {

	private FirmaConCertificadoBean firmaConCertificadoBean;

	public FirmaConCertificadoBean getFirmaConCertificadoBean() { return firmaConCertificadoBean; }
	public void setFirmaConCertificadoBean(FirmaConCertificadoBean firmaConCertificadoBean) { this.firmaConCertificadoBean = firmaConCertificadoBean; }
}

package es.gob.ad.registros.sir.gestionEni.bean;

/**
 * Contenido de un documento ENI: el binario y el nombre de su formato.
 */
public class ContenidoBean {

	/**
	 * Bytes of the content. EniServiceImpl stores the already decoded ValorBinario here.
	 */
	private byte[] contenido;
	private String nombreFormato;

	public byte[] getContenido() { return contenido; }
	public void setContenido(byte[] contenido) { this.contenido = contenido; }
	public String getNombreFormato() { return nombreFormato; }
	public void setNombreFormato(String nombreFormato) { this.nombreFormato = nombreFormato; }
}

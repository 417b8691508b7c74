/*
 * Persistent annex row linked many-to-one to its Asiento. It carries the file identity, original
 * name, MIME type, storage path, CSV and unique reference, plus one-character indicators.
 * itContenido holds a TipoEstadoContenidoEnum code that decides which annexes the download queries
 * pick up, and nuReintentos is compared with the retry limit in those queries.
 */
package es.gob.ad.registros.sir.interModel.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Anexo guardado de un asiento.
 */
@Entity
public class Anexo {

	/**
	 * Generated by the persistence provider on insert, so it is null on new instances and has no
	 * setter.
	 */
	@Id
	@GeneratedValue
	private Long cdAnexo;
	/**
	 * Owning side of the link: Asiento.anexos is mapped by this field, so the foreign key follows
	 * what is set here and not what is added to that set.
	 */
	@ManyToOne
	private Asiento asiento;
	private String idFichero;
	private String dsNombreOriginal;
	private String dsTpMime;
	private String dsRutaArchivo;
	private String cdCsv;
	/** XML de la referencia unica del documento en el repositorio. */
	@Column(length = 4000)
	private String rfUnica;
	private String cdTpDoc;
	/**
	 * Primitive char, so an annex never set holds the zero character, which matches none of the
	 * codes 'D', 'P' or 'E'.
	 */
	private char itContenido;
	private char itJustificante;
	/**
	 * Compared with a strict less-than against maxReintentos in getCdAnexosPendientesDescarga.
	 */
	private int nuReintentos;
	private Long tamanoKb;
	/** idFichero del anexo que este firma. */
	private String idDocFirmado;

	public Long getCdAnexo() { return cdAnexo; }
	public Asiento getAsiento() { return asiento; }
	public void setAsiento(Asiento asiento) { this.asiento = asiento; }
	public String getIdFichero() { return idFichero; }
	public void setIdFichero(String idFichero) { this.idFichero = idFichero; }
	public String getDsNombreOriginal() { return dsNombreOriginal; }
	public void setDsNombreOriginal(String dsNombreOriginal) { this.dsNombreOriginal = dsNombreOriginal; }
	public String getDsTpMime() { return dsTpMime; }
	public void setDsTpMime(String dsTpMime) { this.dsTpMime = dsTpMime; }
	public String getDsRutaArchivo() { return dsRutaArchivo; }
	public void setDsRutaArchivo(String dsRutaArchivo) { this.dsRutaArchivo = dsRutaArchivo; }
	public String getCdCsv() { return cdCsv; }
	public void setCdCsv(String cdCsv) { this.cdCsv = cdCsv; }
	public String getRfUnica() { return rfUnica; }
	public void setRfUnica(String rfUnica) { this.rfUnica = rfUnica; }
	public String getCdTpDoc() { return cdTpDoc; }
	public void setCdTpDoc(String cdTpDoc) { this.cdTpDoc = cdTpDoc; }
	public char getItContenido() { return itContenido; }
	public void setItContenido(char itContenido) { this.itContenido = itContenido; }
	public char getItJustificante() { return itJustificante; }
	public void setItJustificante(char itJustificante) { this.itJustificante = itJustificante; }
	public int getNuReintentos() { return nuReintentos; }
	public void setNuReintentos(int nuReintentos) { this.nuReintentos = nuReintentos; }
	public Long getTamanoKb() { return tamanoKb; }
	public void setTamanoKb(Long tamanoKb) { this.tamanoKb = tamanoKb; }
	public String getIdDocFirmado() { return idDocFirmado; }
	public void setIdDocFirmado(String idDocFirmado) { this.idDocFirmado = idDocFirmado; }
}

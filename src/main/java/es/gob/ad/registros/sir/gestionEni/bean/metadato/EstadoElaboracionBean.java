/*
 * Field-backed implementation of EstadoElaboracion that stores the state code and the source
 * document identifier exactly as set.
 */
package es.gob.ad.registros.sir.gestionEni.bean.metadato;

import es.gob.ad.registros.sir.gestionEni.bean.documento.EstadoElaboracion;

/**
 * Estado de elaboracion de un documento ENI.
 */
public class EstadoElaboracionBean implements EstadoElaboracion {

	private EstadoElaboracionEnum valorEstadoElaboracionEnum;
	/**
	 * Stays null unless set, and nothing here checks that it fits the chosen state code.
	 */
	private String identificadorDocumentoOrigen;

	@Override public EstadoElaboracionEnum getValorEstadoElaboracionEnum() { return valorEstadoElaboracionEnum; }
	@Override public void setValorEstadoElaboracionEnum(EstadoElaboracionEnum valor) { this.valorEstadoElaboracionEnum = valor; }
	@Override public String getIdentificadorDocumentoOrigen() { return identificadorDocumentoOrigen; }
	@Override public void setIdentificadorDocumentoOrigen(String identificador) { this.identificadorDocumentoOrigen = identificador; }
}

/*
 * Contract for the elaboration state of an ENI document: a state code from EstadoElaboracionEnum
 * plus the identifier of the source document, implemented by EstadoElaboracionBean.
 */
package es.gob.ad.registros.sir.gestionEni.bean.documento;

import es.gob.ad.registros.sir.gestionEni.bean.metadato.EstadoElaboracionEnum;

/**
 * Estado de elaboracion de un documento ENI.
 */
public interface EstadoElaboracion {

	EstadoElaboracionEnum getValorEstadoElaboracionEnum();

	void setValorEstadoElaboracionEnum(EstadoElaboracionEnum valor);

	String getIdentificadorDocumentoOrigen();

	void setIdentificadorDocumentoOrigen(String identificador);
}

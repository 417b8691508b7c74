/*
 * Contract for the metadata of an ENI document: NTI version, identifier, organs, capture date,
 * elaboration state and document type. The organ list has only a getter, so implementations decide
 * how it is created and changed.
 */
package es.gob.ad.registros.sir.gestionEni.bean.documento;

import es.gob.ad.registros.sir.gestionEni.bean.metadato.TipoDocumentalEnum;

import java.util.Date;
import java.util.List;

/**
 * Metadatos de un documento ENI.
 */
public interface MetadatosEni {

	String getVersionNTI();

	void setVersionNTI(String versionNTI);

	String getIdentificador();

	void setIdentificador(String identificador);

	List<String> getOrgano();

	Date getFechaCapturaDate();

	void setFechaCapturaDate(Date fechaCaptura);

	EstadoElaboracion getEstadoElaboracionENI();

	void setEstadoElaboracionENI(EstadoElaboracion estadoElaboracion);

	TipoDocumentalEnum getTipoDocumentalENI();

	void setTipoDocumentalENI(TipoDocumentalEnum tipoDocumental);
}

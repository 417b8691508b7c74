/*
 * Registers with JAXB the two string elements allowed inside TipoReferenciaDocumento.Identificador
 * and builds them with no namespace.
 */
package es.gob.ad.registros.sir.interService.soap.refuni;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Elementos JAXB de la referencia unica.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The element names are used as they stand, dots included, as local names of the QName.
	 */
	static final String VALOR_CSV = "eEMGDE.Firma.FormatoFirma.ValorCSV";

	static final String SECUENCIA_IDENTIFICADOR = "eEMGDE.Identificador.SecuenciaIdentificador";

	@XmlElementDecl(name = VALOR_CSV, scope = TipoReferenciaDocumento.Identificador.class)
	public JAXBElement<String> createValorCSV(String valor) {
		return crear(VALOR_CSV, valor);
	}

	@XmlElementDecl(name = SECUENCIA_IDENTIFICADOR, scope = TipoReferenciaDocumento.Identificador.class)
	public JAXBElement<String> createSecuenciaIdentificador(String valor) {
		return crear(SECUENCIA_IDENTIFICADOR, valor);
	}

	private static JAXBElement<String> crear(String nombre, String valor) {
		// The QName has only a local part, so the element is in the empty namespace; the scope
		// ties it to Identificador.
		return new JAXBElement<>(new QName(nombre), String.class, TipoReferenciaDocumento.Identificador.class, valor);
	}
}

package es.gob.ad.registros.sir.interService.soap.refuni;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Referencia unica de un documento: la direccion del repositorio y los identificadores del
 * documento en el (CSV e identificador ENI).
 */
@XmlRootElement(name = "ReferenciaDocumento")
@XmlAccessorType(XmlAccessType.FIELD)
public class TipoReferenciaDocumento {

	/**
	 * Null when the element is missing from the XML.
	 */
	@XmlElement(name = "Direccion")
	private String direccion;

	@XmlElement(name = "Identificador")
	private Identificador identificador;

	public String getDireccion() { return direccion; }

	public Identificador getIdentificador() { return identificador; }

	/**
	 * Identificadores del documento, cada uno con el nombre de su elemento.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Identificador {

		/**
		 * Each entry keeps its element name, so a CSV value and an ENI sequence identifier are
		 * told apart by getName(), in document order.
		 */
		@XmlElementRefs({ @XmlElementRef(name = ObjectFactory.VALOR_CSV, type = JAXBElement.class),
				@XmlElementRef(name = ObjectFactory.SECUENCIA_IDENTIFICADOR, type = JAXBElement.class) })
		private List<JAXBElement<String>> identificadores = new ArrayList<>();

		/**
		 * Returns the live list, not a copy; entries added here are marshalled.
		 */
		public List<JAXBElement<String>> getEEMGDEFirmaFormatoFirmaValorCSVOrEEMGDEIdentificadorSecuenciaIdentificador() {
			return identificadores;
		}
	}
}

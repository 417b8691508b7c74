package es.gob.ad.registros.sir.gestionEni.service.impl;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.ad.registros.sir.gestionEni.service.IEniService;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.stereotype.Service;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Lee los documentos ENI por DOM, buscando los elementos por su nombre local.
 */
@Service("eniService")
public class EniServiceImpl implements IEniService {

	private static final String ERROR_ENI = "ENI01";

	@Override
	public DocumentoEniBean xmlEniToDocumentoEniBean(byte[] xmlEni) throws EniException {
		// A malformed input becomes an EniException here, before any element is read.
		Document documento = leerDocumento(xmlEni);
		// Takes the first ValorBinario in any namespace and at any depth. Surrounding whitespace
		// is trimmed.
		String valorBinario = texto(documento, "ValorBinario");
		// Only a missing element fails. An element with empty text still reaches the decoder.
		if (valorBinario == null) {
			throw new EniException(ERROR_ENI, "El documento ENI no tiene contenido");
		}
		ContenidoBean contenidoBean = new ContenidoBean();
		// The MIME decoder skips characters outside the base64 alphabet, so line-wrapped base64
		// decodes.
		contenidoBean.setContenido(Base64.getMimeDecoder().decode(valorBinario));
		// Optional. Null when the document has no NombreFormato element.
		contenidoBean.setNombreFormato(texto(documento, "NombreFormato"));
		DocumentoEniBean documentoEniBean = new DocumentoEniBean();
		documentoEniBean.setContenidoBean(contenidoBean);
		return documentoEniBean;
	}

	/** Lee un XML con espacios de nombres; si no es XML lanza EniException. */
	public static Document leerDocumento(byte[] xml) throws EniException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Required for getElementsByTagNameNS. Without namespace awareness, elements have no
			// local name and every lookup finds nothing.
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		} catch (Exception e) {
			throw new EniException(ERROR_ENI, "El documento no es XML: " + e.getMessage());
		}
	}

	/** Texto del primer elemento con ese nombre local, o null si no hay ninguno. */
	public static String texto(Document documento, String nombreLocal) {
		// "*" matches every namespace. item(0) is the first match in document order, or null when
		// there is none.
		Node nodo = documento.getElementsByTagNameNS("*", nombreLocal).item(0);
		// getTextContent joins the text of all descendants, so the text of any child elements is
		// included.
		return nodo == null ? null : nodo.getTextContent().trim();
	}
}

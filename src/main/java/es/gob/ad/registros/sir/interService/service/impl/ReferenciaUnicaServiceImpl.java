/*
 * Parses unique-reference XML into TipoReferenciaDocumento, using one JAXBContext built when the
 * bean is constructed; isReferenciaUnica reuses the parser and turns any parse failure into false.
 */
package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.service.IReferenciaUnicaService;
import es.gob.ad.registros.sir.interService.soap.refuni.ObjectFactory;
import es.gob.ad.registros.sir.interService.soap.refuni.TipoReferenciaDocumento;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.springframework.stereotype.Service;

/**
 * Lee las referencias unicas con JAXB.
 */
@Service("referenciaUnicaService")
public class ReferenciaUnicaServiceImpl implements IReferenciaUnicaService {

	private final JAXBContext contexto;

	/**
	 * If building the context fails, the constructor throws, and the bean cannot be created.
	 */
	public ReferenciaUnicaServiceImpl() throws JAXBException {
		contexto = JAXBContext.newInstance(TipoReferenciaDocumento.class, ObjectFactory.class);
	}

	@Override
	public TipoReferenciaDocumento getReferenciaUnica(byte[] referencia) throws InterException {
		try {
			// A new unmarshaller is made for each call because unmarshallers are not thread-safe,
			// while the shared JAXBContext is.
			return (TipoReferenciaDocumento) contexto.createUnmarshaller().unmarshal(new ByteArrayInputStream(referencia));
		} catch (JAXBException e) {
			throw new InterException("La referencia unica no es valida", e);
		}
	}

	@Override
	public boolean isReferenciaUnica(String texto) {
		try {
			// The text is encoded as UTF-8 before parsing, and a null text returns false without
			// any parsing.
			return texto != null && getReferenciaUnica(texto.getBytes(StandardCharsets.UTF_8)) != null;
		} catch (InterException e) {
			return false;
		}
	}
}

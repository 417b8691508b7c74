/*
 * Base class for the service tests. Each test runs inside a transaction of transactionManagerInter
 * in the context loaded from interService-context.xml and gets a new temporary folder. Helpers
 * build annexes, save them under an entry, build unique-reference XML and check InterException
 * codes.
 */
package es.gob.ad.registros.sir.interService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.exception.InterException;
import es.gob.ad.registros.sir.interService.service.AnexoService;
import es.gob.ad.registros.sir.interService.service.IAsientoService;

import java.io.File;

import javax.annotation.Resource;

import org.junit.Rule;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Contexto de la aplicacion sobre H2 en memoria; cada prueba deshace lo que guarda. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:interService-context.xml")
@Transactional("transactionManagerInter")
public abstract class PruebaBase {

	/**
	 * The transaction does not undo files written here; instead the rule deletes the folder after
	 * each test.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Resource(name = "interSirAnexoService")
	protected AnexoService anexoService;

	@Resource(name = "interSirAsientoService")
	private IAsientoService asientoService;

	protected Asiento guardar(String cdIntercambio, Anexo... anexos) {
		Asiento asiento = new Asiento();
		asiento.setCdIntercambio(cdIntercambio);
		for (Anexo anexo : anexos) {
			// Both sides of the Asiento–Anexo link are set before insertAsiento, so the tests can
			// find the annexes by exchange code.
			anexo.setAsiento(asiento);
			asiento.getAnexos().add(anexo);
		}
		asientoService.insertAsiento(asiento);
		return asiento;
	}

	protected static Anexo anexo(String idFichero, char itContenido) {
		Anexo anexo = new Anexo();
		anexo.setIdFichero(idFichero);
		anexo.setItContenido(itContenido);
		return anexo;
	}

	/**
	 * Builds the XML that TipoReferenciaDocumento reads: Direccion is the folder's file: URI, and
	 * the CSV is the name of the file inside it that the tests write.
	 */
	protected static String referencia(File repositorio, String csv) {
		return "<ReferenciaDocumento><Direccion>" + repositorio.toURI() + "</Direccion><Identificador>"
				+ "<eEMGDE.Firma.FormatoFirma.ValorCSV>" + csv + "</eEMGDE.Firma.FormatoFirma.ValorCSV>"
				+ "</Identificador></ReferenciaDocumento>";
	}

	/**
	 * Pass a null codigo to expect an InterException that has no code; any other exception type
	 * fails the assertion.
	 */
	protected static void assertError(String codigo, ThrowingRunnable accion) {
		assertEquals(codigo, assertThrows(InterException.class, accion).getCodigo());
	}
}

/*
 * Tests AnexoService lookups, its download queue, content storage and size limits, against annexes
 * saved through PruebaBase.guardar. Each test saves its annexes under its own exchange code and
 * then checks the service results against the very instances it saved, so the lookups are expected
 * to return the same objects. Errors are matched by InterException code.
 */
package es.gob.ad.registros.sir.interService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Asiento;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AnexoServiceTest extends PruebaBase {

	@Test
	public void busquedasDeAnexos() {
		Anexo documento = anexo("DOC1", 'D');
		documento.setCdCsv("CSV-1");
		Anexo firma = anexo("FIRMA1", 'D');
		// The signature annex refers to its signed document by file id, and
		// getFirmaAnexoPorIdYDatosAsiento finds it from the entry id and that file id.
		firma.setIdDocFirmado("DOC1");
		Asiento asiento = guardar("INT-BUSQUEDA", documento, firma);

		assertSame(documento, anexoService.getAnexo(documento.getCdAnexo()));
		assertSame(documento, anexoService.getAnexoPorCsvYCdIntercambio("CSV-1", "INT-BUSQUEDA"));
		// The CSV lookup is scoped to the exchange code, so the same CSV under another code gives
		// null.
		assertNull(anexoService.getAnexoPorCsvYCdIntercambio("CSV-1", "OTRO"));
		assertSame(firma, anexoService.getAnexoPorIdFicheroYCdIntercambio("FIRMA1", "INT-BUSQUEDA"));
		assertSame(firma, anexoService.getFirmaAnexoPorIdYDatosAsiento(asiento.getCdAsiento(), "DOC1"));
	}

	@Test
	public void colaDeDescargas() {
		Anexo pendiente = anexo("P1", 'P');
		Anexo agotado = anexo("P2", 'P');
		// With three retries already used, this annex is still listed as pending but is left out
		// of the list of codes to download.
		agotado.setNuReintentos(3);
		guardar("INT-COLA", pendiente, agotado, anexo("E1", 'E'), anexo("D1", 'D'));

		assertEquals(new HashSet<>(Arrays.asList(pendiente, agotado)), new HashSet<>(anexoService.getAnexosPendientesDescarga()));
		// Only the 'E' annex counts as in progress.
		assertEquals(1, anexoService.getAnexosEnProcesoDescarga().size());
		assertEquals(Collections.singletonList(pendiente.getCdAnexo()), anexoService.getCdAnexosPendientesDescarga());

		// Keeping 'P' adds one retry, while moving to 'D' resets the count to zero, even from
		// three.
		anexoService.updateItContenido(pendiente, 'P');
		assertEquals(1, pendiente.getNuReintentos());
		anexoService.updateItContenido(agotado, 'D');
		assertEquals(0, agotado.getNuReintentos());
		// The one annex still in 'P' moves to 'E', so it joins E1 in progress and nothing remains
		// pending.
		anexoService.updateAnexosCsvStorage('E');
		assertEquals(2, anexoService.getAnexosEnProcesoDescarga().size());
		assertTrue(anexoService.getAnexosPendientesDescarga().isEmpty());
	}

	@Test
	public void contenidoEnFsYEnCsvStorage() throws Exception {
		byte[] contenido = "contenido".getBytes(StandardCharsets.UTF_8);
		// A fixed instant, so the expected folder path can be formatted from it.
		Date alta = new Date(1778146200000L);
		String ruta = anexoService.guardarAnexoFS(carpeta.getRoot().getPath(), "Informe.PDF", alta, contenido);
		// The expected path is year/month/day/hour folders, then a yyyyMMddHH prefix on the file
		// name, formatted in the JVM's default time zone.
		String hora = new java.text.SimpleDateFormat("yyyy/M/d/H/yyyyMMddHH").format(alta);
		// After the prefix come 32 hex characters and the extension in lower case, so
		// "Informe.PDF" ends in ".pdf"; the pattern assumes "/" as separator.
		assertTrue(ruta, ruta.matches(carpeta.getRoot().getPath() + "/" + hora + "[0-9a-f]{32}\\.pdf"));

		// nanoTime gives a CSV that earlier runs did not use.
		String csv = "CSV-" + System.nanoTime();
		Anexo enFs = anexo("FS", 'D');
		enFs.setDsRutaArchivo(ruta);
		enFs.setCdCsv(csv);
		Anexo enCsvStorage = anexo("CSV", 'D');
		enCsvStorage.setCdCsv(csv);
		Asiento asiento = guardar("INT-CONTENIDO", enFs, enCsvStorage);

		// The first annex is read from its file; the test expects 0 from the CSV storage save, and
		// the second annex, which has no path but the same CSV, then gets that content back from
		// CSV storage.
		assertArrayEquals(contenido, anexoService.getContenido(enFs.getCdAnexo()));
		assertEquals(Integer.valueOf(0), anexoService.guardarAnexoEnCsvStorage(enFs));
		assertArrayEquals(contenido, anexoService.getAnexoBeanConContenidoPorCdAnexo(enCsvStorage.getCdAnexo())
				.getContenidoBean().getContenido());

		// Deleting the entry's annexes is expected to remove the saved file from disk as well.
		anexoService.deleteAnexosDeAsiento(asiento);
		assertFalse(new File(ruta).exists());
	}

	@Test
	public void referenciasUnicasYLimitesDeAnexosBean() throws Exception {
		Set<AnexoBean> anexos = new HashSet<>(Arrays.asList(bean("02", null, referencia(carpeta.getRoot(), "CSV-1"))));
		// A bean whose content is a unique-reference XML counts as being in the repository.
		assertTrue(anexoService.anexosEnRU(anexos));
		anexos.add(bean("02", null, "no es una referencia"));
		// One bean with other content is enough to make the result false.
		assertFalse(anexoService.anexosEnRU(anexos));

		// One annex of 10241 gives E0106, two of 8000 (16000 together) give E0107 though each is
		// smaller, and six annexes give E0127.
		assertError("E0106", () -> anexoService.controlSizeAnexosBean(Collections.singleton(bean("02", 10241L, ""))));
		assertError("E0107", () -> anexoService.controlSizeAnexosBean(new HashSet<>(
				Arrays.asList(bean("02", 8000L, ""), bean("02", 8000L, "")))));
		Set<AnexoBean> seis = new HashSet<>();
		for (int i = 0; i < 6; i++) {
			seis.add(bean("02", 1L, ""));
		}
		assertError("E0127", () -> anexoService.controlSizeAnexosBean(seis));
		// Both iterator calls return the same first bean, since the set is not changed
		// structurally; once that bean is type "04", the test expects it to count against neither
		// the size limit nor the number limit.
		seis.iterator().next().setTipoAnexo("04");
		seis.iterator().next().setTamanioFichero(99999L);
		anexoService.controlSizeAnexosBean(seis);
	}

	@Test
	public void limitesDeAnexosGuardados() throws Exception {
		// An annex with no size and itJustificante '1' is expected to fail with E0115.
		Anexo sinTamano = anexo("A", 'P');
		sinTamano.setCdTpDoc("02");
		sinTamano.setItJustificante('1');
		assertError("E0115", () -> anexoService.controlSizeAnexos(Collections.singleton(sinTamano)));

		Anexo tipo3 = anexo("B", 'D');
		tipo3.setCdTpDoc("03");
		tipo3.setTamanoKb(99999L);
		Anexo justificante = anexo("C", 'D');
		justificante.setCdTpDoc("04");
		justificante.setItJustificante('0');
		justificante.setTamanoKb(99999L);
		// Type "03", and type "04" with itJustificante '0', are expected to pass even at 99999.
		anexoService.controlSizeAnexos(new HashSet<>(Arrays.asList(tipo3, justificante)));
		// Once it has a size, the first annex is checked against the single-annex size instead and
		// fails with E0106.
		sinTamano.setTamanoKb(10241L);
		assertError("E0106", () -> anexoService.controlSizeAnexos(Collections.singleton(sinTamano)));
	}

	/**
	 * The content is the UTF-8 bytes of the given string, so a reference string becomes what
	 * anexosEnRU inspects; tamano may be null.
	 */
	private static AnexoBean bean(String tipo, Long tamano, String contenido) {
		AnexoBean anexoBean = new AnexoBean();
		anexoBean.setNombreFichero("doc.pdf");
		anexoBean.setTipoAnexo(tipo);
		anexoBean.setTamanioFichero(tamano);
		anexoBean.setContenidoBean(new ContenidoBean());
		anexoBean.getContenidoBean().setContenido(contenido.getBytes(StandardCharsets.UTF_8));
		return anexoBean;
	}
}

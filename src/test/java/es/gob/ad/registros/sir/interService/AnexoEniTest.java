/*
 * Tests the annex service's ENI handling: it parses ENI documents into content, signature and
 * metadata, and fetches ENI documents through the unique reference an annex stores. Before each
 * test, the fixture eni.xml is read and copied twice into a new temporary repository folder, under
 * the names CSV-1 and CSV-2, so references built with referencia resolve to those files. Failures
 * are checked by their InterException code through assertError.
 */
package es.gob.ad.registros.sir.interService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.firma.TipoFirmaEnum;
import es.gob.ad.registros.sir.gestionEni.bean.metadato.TipoDocumentalEnum;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class AnexoEniTest extends PruebaBase {

	/**
	 * Expected bytes of the content embedded in the fixture, once decoded.
	 */
	private static final byte[] HOLA = "Hola mundo".getBytes(StandardCharsets.UTF_8);

	private byte[] eni;

	private File repositorio;

	@Before
	public void repositorio() throws Exception {
		// Turning the resource URI into a File works only while the resource lies on the file
		// system, not inside a jar.
		eni = Files.readAllBytes(new File(getClass().getResource("/eni.xml").toURI()).toPath());
		repositorio = carpeta.newFolder();
		// Files are named by CSV because a reference gives the folder URI as Direccion, and its
		// CSV picks the file within that folder.
		Files.write(new File(repositorio, "CSV-1").toPath(), eni);
		Files.write(new File(repositorio, "CSV-2").toPath(), eni);
	}

	private Anexo enRepositorio(String idFichero, String csv) {
		// A 'D' annex whose unique reference points at the named CSV file in the repository.
		Anexo anexo = anexo(idFichero, 'D');
		anexo.setRfUnica(referencia(repositorio, csv));
		return anexo;
	}

	@Test
	public void evaluarContenidoEni() throws Exception {
		ContenidoBean contenido = anexoService.evaluarContenidoEni(eni).getContenidoBean();
		assertArrayEquals(HOLA, contenido.getContenido());
		assertEquals("txt", contenido.getNombreFormato());
		// Bytes that are not an ENI document are expected to fail with code E0116.
		assertError("E0116", () -> anexoService.evaluarContenidoEni("no es ENI".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void enisDelRepositorio() throws Exception {
		Anexo primero = enRepositorio("DOC1", "CSV-1");
		// The third annex has no unique reference, which is why the bulk lookup below fails with
		// E0129.
		guardar("INT-ENI", primero, enRepositorio("DOC2", "CSV-2"), anexo("SIN-RU", 'D'));
		assertArrayEquals(eni, anexoService.descargarAnexoEniDeRepositorio(primero));

		// An empty exchange code and a null file id are rejected with their own codes.
		assertError("E0041", () -> anexoService.getEnisFromCodigoIntercambio(""));
		assertError("E0095", () -> anexoService.getEniFromCodIntercambioIdFichero("INT-ENI", null));
		assertError("E0129", () -> anexoService.getEnisFromCodigoIntercambio("INT-ENI"));
		anexoService.getAnexoPorIdFicheroYCdIntercambio("SIN-RU", "INT-ENI").setRfUnica(referencia(repositorio, "CSV-3"));
		// The third annex now points at CSV-3, which is not written yet, so the expected
		// InterException has a null code.
		assertError(null, () -> anexoService.getEnisFromCodigoIntercambio("INT-ENI"));
		// With CSV-3 written, all three references resolve, and the map holds one entry per annex,
		// keyed by file id.
		Files.write(new File(repositorio, "CSV-3").toPath(), eni);

		Map<String, byte[]> enis = anexoService.getEnisFromCodigoIntercambio("INT-ENI");
		assertEquals(3, enis.size());
		assertArrayEquals(eni, enis.get("DOC2"));
	}

	@Test
	public void contenidoDeFicheroODelRepositorio() throws Exception {
		Anexo anexo = enRepositorio("DOC1", "CSV-1");
		assertArrayEquals(HOLA, anexoService.getContenidoAnexoFromRepo(anexo));
		// Once dsRutaArchivo is set, the raw bytes of that file are returned rather than the
		// content decoded from the repository's ENI.
		anexo.setDsRutaArchivo(new File(repositorio, "CSV-2").getPath());
		assertArrayEquals(eni, anexoService.getContenidoAnexoFromRepo(anexo));
	}

	@Test
	public void anexoBeanDeDocumentoEni() throws Exception {
		AnexoBean anexoBean = anexoService.generaAnexoBeanFromDocEni(new File(repositorio, "CSV-1"));
		assertArrayEquals(HOLA, anexoBean.getContenidoBean().getContenido());
		assertEquals(TipoFirmaEnum.TF01, anexoBean.getFirmaBean().getTipoFirma());
		// The capture date is compared at minute precision, parsed in the JVM's default time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-01-15 10:30"),
				anexoBean.getTipoMetadatos().getFechaCapturaDate());
		assertEquals(TipoDocumentalEnum.TD02, anexoBean.getTipoMetadatos().getTipoDocumentalENI());
		assertEquals("ES_E00000001_2026_ORIG",
				anexoBean.getTipoMetadatos().getEstadoElaboracionENI().getIdentificadorDocumentoOrigen());
		// An XML string that is not a complete ENI document is expected to fail with a null code.
		assertError(null, () -> anexoService.generaAnexoBeanFromDocEni("<documento/>"));
	}
}

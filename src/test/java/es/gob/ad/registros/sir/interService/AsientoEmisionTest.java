/*
 * Tests the emission operation asientoEmision. prepararAsiento turns an AsientoBean into a SICRES4
 * exchange file and checks it; procesarAsiento stores the entry with its states and annexes and
 * sends traces. The helper asiento builds beans whose annexes hold unique references to CSV names
 * in the temporary folder, and preparado always runs prepararAsiento before procesarAsiento is
 * called. The injected trace service keeps its list between tests, so trace counts are measured
 * against the size taken at the start.
 */
package es.gob.ad.registros.sir.interService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import es.gob.ad.registros.sir.client.cirCct.service.CirCctClientService;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.EstadoAsiento;
import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.operacion.asiento.AsientoGenerico;
import es.gob.ad.registros.sir.interService.soap.FicheroIntercambioSICRES4;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

public class AsientoEmisionTest extends PruebaBase {

	@Resource(name = "asientoEmision")
	private AsientoGenerico asientoEmision;

	@Resource(name = "cirCctClientService")
	private CirCctClientService trazas;

	@Resource(name = "sessionFactory")
	private SessionFactory sessionFactory;

	private AsientoBean asiento(String destino, int numAnexos) {
		AsientoBean asiento = new AsientoBean();
		asiento.setCdEnRgOrigen("O00000001");
		asiento.setDsEnRgOrigen("Origen");
		asiento.setCdEnRgDestino(destino);
		asiento.setCdIntercambio("INT-" + destino);
		asiento.setParaIntercambiar(true);
		for (int i = 1; i <= numAnexos; i++) {
			AnexoBean anexo = new AnexoBean();
			anexo.setNombreFichero("doc" + i + ".pdf");
			anexo.setIdentificadorFichero("DOC" + i);
			anexo.setTipoAnexo("02");
			anexo.setContenidoBean(new ContenidoBean());
			// No file is written under these CSV names; the content is only the reference XML.
			anexo.getContenidoBean().setContenido(referencia(carpeta.getRoot(), "CSV-" + i).getBytes(StandardCharsets.UTF_8));
			asiento.getAnexosBean().add(anexo);
		}
		return asiento;
	}

	@Test
	public void prepararAsiento() throws Exception {
		AsientoBean asiento = asiento("O00000002", 2);
		// With no exchange code, the file is expected to carry "0", as it does for the test flag
		// and the origin number.
		asiento.setCdIntercambio(null);
		FicheroIntercambioSICRES4 fichero = asientoEmision.prepararAsiento(asiento);
		assertEquals("01", fichero.getCdTpAnotacion());
		assertEquals("O00000001", fichero.getCdEnRgInicio());
		assertEquals("Origen", fichero.getDsEnRgInicio());
		assertEquals("O00000002", fichero.getCdEnRgDestino());
		assertEquals("0", fichero.getCdIntercambio());
		assertEquals("0", fichero.getCdInPrueba());
		assertEquals("0", fichero.getNuRgOrigen());
		assertEquals(2, fichero.getAnexos().size());
		assertEquals(Long.valueOf(1), fichero.getAnexos().get(0).getTamanioFichero());

		AsientoBean sinNombre = asiento("O00000002", 1);
		// A blank file name gives E0070.
		sinNombre.getAnexosBean().iterator().next().setNombreFichero(" ");
		assertError("E0070", () -> asientoEmision.prepararAsiento(sinNombre));
		AsientoBean sinId = asiento("O00000002", 1);
		sinId.getAnexosBean().iterator().next().setIdentificadorFichero(null);
		// A null file id gives E0095 only while the entry is marked for exchange; with
		// paraIntercambiar false, the next call passes.
		assertError("E0095", () -> asientoEmision.prepararAsiento(sinId));
		sinId.setParaIntercambiar(false);
		asientoEmision.prepararAsiento(sinId);
		AsientoBean sinReferencia = asiento("O00000002", 1);
		// One zero byte is not a reference XML, which gives E0114.
		sinReferencia.getAnexosBean().iterator().next().getContenidoBean().setContenido(new byte[1]);
		assertError("E0114", () -> asientoEmision.prepararAsiento(sinReferencia));
		// A null destination gives E0001.
		assertError("E0001", () -> asientoEmision.prepararAsiento(asiento(null, 1)));

		// The limits are set by reflection on the bean's configuration object, and the finally
		// block puts back 0 and 5 so the change does not reach other tests that share the context.
		Object limites = ReflectionTestUtils.getField(asientoEmision, "configuracionDistProperties");
		ReflectionTestUtils.setField(limites, "activarLimitesAnexos", 1);
		ReflectionTestUtils.setField(limites, "numMaxAnexos", 1);
		try {
			assertError("E0127", () -> asientoEmision.prepararAsiento(asiento("O00000002", 2)));
		} finally {
			ReflectionTestUtils.setField(limites, "activarLimitesAnexos", 0);
			ReflectionTestUtils.setField(limites, "numMaxAnexos", 5);
		}
	}

	@Test
	public void procesarAsiento() throws Exception {
		// O00000002 is saved as an Oficina and O00000009 is not, and the two sends below behave
		// differently for that reason.
		sessionFactory.getCurrentSession().save(new Oficina("O00000002", true));
		int trazasAntes = trazas.getTrazas().size();
		asientoEmision.procesarAsiento(preparado("O00000002"));
		// Sending to the saved office adds two traces, leaves the annexes in 'P' waiting for
		// download, and records the states PC and PRC.
		assertEquals(trazasAntes + 2, trazas.getTrazas().size());
		Anexo anexo = anexoService.getAnexoPorIdFicheroYCdIntercambio("DOC1", "INT-O00000002");
		assertEquals('P', anexo.getItContenido());
		assertEquals(2, anexoService.getAnexosPendientesDescarga().size());
		assertEquals("[PC, PRC]", estados(anexo).toString());

		asientoEmision.procesarAsiento(preparado("O00000009"));
		anexo = anexoService.getAnexoPorIdFicheroYCdIntercambio("DOC1", "INT-O00000009");
		assertEquals('D', anexo.getItContenido());
		// Sending to the unsaved office keeps the annexes in 'D', records only PE and adds no
		// trace.
		assertEquals("[PE]", estados(anexo).toString());
		assertEquals(trazasAntes + 2, trazas.getTrazas().size());

		AsientoBean fallido = preparado("O00000002");
		fallido.getAnexosBean().iterator().next().setContenidoBean(null);
		// A null content bean makes processing throw NullPointerException, and the next trace
		// recorded has state ERROR.
		assertThrows(NullPointerException.class, () -> asientoEmision.procesarAsiento(fallido));
		assertEquals("ERROR", trazas.getTrazas().get(trazasAntes + 2).getEstado());
	}

	private AsientoBean preparado(String destino) throws Exception {
		AsientoBean asiento = asiento(destino, 2);
		asientoEmision.prepararAsiento(asiento);
		return asiento;
	}

	private static Set<String> estados(Anexo anexo) {
		// TreeSet sorts the state codes, so the string comparison does not depend on the order of
		// the collection.
		Set<String> estados = new TreeSet<>();
		for (EstadoAsiento estado : anexo.getAsiento().getEstadoAsientos()) {
			estados.add(estado.getCdEstado());
		}
		return estados;
	}
}

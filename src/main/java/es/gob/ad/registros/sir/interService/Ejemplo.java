/*
 * Runnable example that starts the Spring context, saves the destination office as active in its
 * own transaction, then builds an exchange entry with two annexes whose content is a
 * unique-reference XML rather than file bytes. It asks the emission bean to prepare the exchange
 * file and prints its header, processes the entry, and then reads back one stored annex and the
 * annexes pending download through the annex service.
 */
package es.gob.ad.registros.sir.interService;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.operacion.asiento.AsientoGenerico;
import es.gob.ad.registros.sir.interService.service.AnexoService;
import es.gob.ad.registros.sir.interService.soap.FicheroIntercambioSICRES4;

import java.nio.charset.StandardCharsets;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Ejemplo: prepara y guarda un asiento con dos anexos en el repositorio para una oficina de esta
 * instalacion.
 */
public class Ejemplo {

	/**
	 * Used both for the active office saved first and as the entry's destination, so the two must
	 * stay equal.
	 */
	private static final String DESTINO = "O00000002";

	public static void main(String[] args) throws Exception {
		// try-with-resources closes the context, and with it its beans, on normal exit or on any
		// exception.
		try (ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext("interService-context.xml")) {
			// La sincronizacion del directorio de oficinas, que este modulo no tiene, daria de alta el destino.
			try (Session sesion = contexto.getBean(SessionFactory.class).openSession()) {
				sesion.beginTransaction();
				// merge inserts the office or updates an existing row with the same code, so
				// reruns do not fail on a duplicate key.
				sesion.merge(new Oficina(DESTINO, true));
				// Committed and the session closed before emission starts, so the office row is
				// visible to other sessions.
				sesion.getTransaction().commit();
			}
			AsientoBean asiento = new AsientoBean();
			asiento.setCdEnRgOrigen("O00000001");
			asiento.setDsEnRgOrigen("Oficina de origen");
			asiento.setCdEnRgDestino(DESTINO);
			// Suffix is the current millis modulo 100000000, at most eight digits; e.g.
			// 1234567890123 gives 67890123, so reruns get different exchange codes unless the
			// value wraps.
			asiento.setCdIntercambio("O00000001_26_" + System.currentTimeMillis() % 100000000);
			asiento.setParaIntercambiar(true);
			for (int i = 1; i <= 2; i++) {
				AnexoBean anexo = new AnexoBean();
				anexo.setNombreFichero("documento" + i + ".pdf");
				anexo.setIdentificadorFichero("ES_E00000001_2026_DOC" + i);
				anexo.setTipoAnexo("02");
				anexo.setContenidoBean(new ContenidoBean());
				// The bytes are a small unique-reference XML with a directory and a CSV value, not
				// the document itself; the annexes get CSV-0001 and CSV-0002.
				anexo.getContenidoBean().setContenido(("<ReferenciaDocumento><Direccion>file:/tmp/repositorio/</Direccion>"
						+ "<Identificador><eEMGDE.Firma.FormatoFirma.ValorCSV>CSV-000" + i + "</eEMGDE.Firma.FormatoFirma.ValorCSV>"
						+ "</Identificador></ReferenciaDocumento>").getBytes(StandardCharsets.UTF_8));
				asiento.getAnexosBean().add(anexo);
			}
			AsientoGenerico emision = contexto.getBean("asientoEmision", AsientoGenerico.class);
			// The returned exchange file serves only the summary printed next.
			FicheroIntercambioSICRES4 fichero = emision.prepararAsiento(asiento);
			System.out.println("Fichero de intercambio: anotacion " + fichero.getCdTpAnotacion() + ", intercambio "
					+ fichero.getCdIntercambio() + ", de " + fichero.getCdEnRgOrigen() + " (inicio " + fichero.getCdEnRgInicio()
					+ ") a " + fichero.getCdEnRgDestino() + ", prueba " + fichero.getCdInPrueba() + ", numero "
					+ fichero.getNuRgOrigen() + ", " + fichero.getAnexos().size() + " anexos");
			emision.procesarAsiento(asiento);
			AnexoService anexoService = contexto.getBean("interSirAnexoService", AnexoService.class);
			// Matches the first annex by its identifier within this exchange code.
			Anexo guardado = anexoService.getAnexoPorIdFicheroYCdIntercambio("ES_E00000001_2026_DOC1", asiento.getCdIntercambio());
			System.out.println("Asiento guardado: " + guardado.getAsiento().getCdAsiento());
			for (Anexo anexo : anexoService.getAnexosPendientesDescarga()) {
				System.out.println("Pendiente de descarga: anexo " + anexo.getCdAnexo() + " " + anexo.getDsNombreOriginal()
						+ " (" + anexo.getIdFichero() + ")");
			}
		}
	}
}

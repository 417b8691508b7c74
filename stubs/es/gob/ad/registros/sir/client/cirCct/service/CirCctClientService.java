// Stand-in for the CIR traceability web service: writes each trace it receives to the log and
// keeps it in memory.
package es.gob.ad.registros.sir.client.cirCct.service;

import es.gob.ad.registros.sir.client.cirCct.type.Traza;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("cirCctClientService")
public class CirCctClientService {

	private static final Logger logger = Logger.getLogger(CirCctClientService.class);

	private final List<Traza> trazas = new ArrayList<>();

	public void registrarTraza(Traza traza) {
		logger.info("Traza " + traza.getEstado() + " del asiento " + traza.getCdIntercambio() + " de "
				+ traza.getCdEnRgOrigen() + " a " + traza.getCdEnRgDestino()
				+ (traza.getError() == null ? "" : ": " + traza.getError()));
		trazas.add(traza);
	}

	public List<Traza> getTrazas() { return trazas; }
}

package es.gob.ad.registros.sir.interModel.dao;

import es.gob.ad.registros.sir.interModel.model.Anexo;

import java.util.List;

/**
 * Acceso a los anexos guardados. Las busquedas por codigo de intercambio van por el asiento del
 * anexo.
 */
public interface IAnexoDao {

	Anexo get(Long cdAnexo);

	/**
	 * At most one anexo may match per CSV and exchange code.
	 */
	Anexo getAnexoPorCsvYCdIntercambio(String cdCsv, String cdIntercambio);

	Anexo getAnexoPorIdFicheroYCdIntercambio(String idFichero, String cdIntercambio);

	List<Anexo> getAnexosEnProcesoDescarga(int max);

	/**
	 * Anexos whose itContenido is the pending-download code, lowest codes first, at most max of
	 * them.
	 */
	List<Anexo> getAnexosPendientesDescarga(int max);

	/** Codigos de como mucho max anexos pendientes de descarga con menos reintentos que maxReintentos. */
	List<Long> getCdAnexosPendientesDescarga(int max, int maxReintentos);

	void updateAnexo(Anexo anexo);

	/** Pone el indicador itContenido en como mucho max anexos pendientes de descarga. */
	void updateAnexosItContenido(char itContenido, int max);

	/**
	 * Returns the idFichero of every anexo in the asiento with that exchange code, with no limit.
	 */
	List<String> getListIdFicheroPorCdIntercambio(String cdIntercambio);

	/**
	 * The signature anexo is the one in that asiento whose idDocFirmado equals the signed anexo's
	 * idFichero.
	 */
	Anexo getFirmaAnexoPorIdYDatosAsiento(Long cdAsiento, String idDocFirmado);
}

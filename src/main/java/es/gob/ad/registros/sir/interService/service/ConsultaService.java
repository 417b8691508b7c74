package es.gob.ad.registros.sir.interService.service;

import es.gob.ad.registros.sir.interModel.model.Anexo;
import es.gob.ad.registros.sir.interModel.model.Oficina;
import es.gob.ad.registros.sir.interService.bean.AnexoBean;
import es.gob.ad.registros.sir.interService.bean.AsientoBean;
import es.gob.ad.registros.sir.interService.bean.OficinaAsientosBean;
import es.gob.ad.registros.sir.interService.exception.InterException;

import java.util.List;

/**
 * Servicios para realizar consultas.
 */
public interface ConsultaService extends IConsultaService {
	
	
	
	/**
	 * Consulta los asientos pendientes de confirmar de una oficina pasada como parámetro.
	 * 
	 * @param codOficina
	 * @return
	 * @throws InterException
	 */
	List<AsientoBean> consultarAsientosPendientesPorOficina(String codOficina, int nuOficinasOtraInstalacion) throws InterException;

	/**
	 * Recupera un documento, es decir el binario de un document scan.
	 * @param identificador id del docScan.
	 * @param nombreFichero
	 * @param tipoDocumental
	 * @return
	 */
	AnexoBean recuperarDocumento(String identificador, String nombreFichero, String tipoDocumental) throws InterException;

	/**
	 * Consulta los asientos pendientes de confirmar de todas las oficinas.
	 * 
	 * @param asientosPorOficina Número de asientos pendientes de procesar por oficina.
	 * @return
	 * @throws InterException
	 */
	List<OficinaAsientosBean> consultarAsientosPendientesPorOficina(int asientosPorOficina) throws InterException;

	
	/**
	 * Same as the count-based overload but restricted to the given offices.
	 */
	List<OficinaAsientosBean> consultarAsientosPendientesPorOficina(List<Oficina> listOficinas, int asientosPorOficina) throws InterException;
	
	
	/**
	 * Builds the ENI document bytes, downloading the attachment content when required.
	 */
	byte[] generaDocEniDescargando(Anexo anexo) throws InterException;

	/**
	 * Takes only the attachment id and returns nothing; it reports no result to the caller.
	 */
	void descargarAnexo(Long idAnexo);

}

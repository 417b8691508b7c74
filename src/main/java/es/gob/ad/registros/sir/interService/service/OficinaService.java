package es.gob.ad.registros.sir.interService.service;

/**
 * Servicios de las oficinas de esta instalacion.
 */
public interface OficinaService {

	/** true si la oficina existe y, cuando soloActivas, esta activa. */
	boolean existeOficina(String cdOficina, boolean soloActivas);

	/** true si el envio interno esta activado (1) y la oficina es una oficina activa de esta instalacion. */
	boolean comprobarOficinaMismaInstalacion(int activarEnvioInterno, String cdOficina);
}

/*
 * Holds settings that Spring injects from property placeholders, one field per key. Each setting
 * has only a getter, so its value stays fixed once the bean is built. Spring converts the text of
 * the int and long keys to numbers, so a value that is not a number stops the bean from being
 * created. The class holds no logic; other classes, such as AsientoGenerico, read these settings
 * through the injected bean.
 */
package es.gob.ad.registros.sir.interService.properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Valores de configuracionDist.properties.
 */
@Component("configuracionDistProperties")
public class ConfiguracionDistProperties {

	/**
	 * OficinaServiceImpl.comprobarOficinaMismaInstalacion counts only 1 as enabled when given this
	 * kind of flag; 0 or any other number turns it off.
	 */
	@Value("${activarEnvioInterno}")
	private int activarEnvioInterno;

	@Value("${activarLimitesAnexos}")
	private int activarLimitesAnexos;

	@Value("${csvStorageNumMax}")
	private int csvStorageNumMax;

	@Value("${numMaxReintentos}")
	private int numMaxReintentos;

	@Value("${numMaxAnexos}")
	private int numMaxAnexos;

	@Value("${tamanoMaximoFichero}")
	private long tamanoMaximoFichero;

	@Value("${tamanoMaximoTotal}")
	private long tamanoMaximoTotal;

	@Value("${csvProductorUsername}")
	private String csvProductorUsername;

	@Value("${csvProductorPassword}")
	private String csvProductorPassword;

	@Value("${csvProductorTimeOut}")
	private int csvProductorTimeOut;

	public int getActivarEnvioInterno() { return activarEnvioInterno; }

	public int getActivarLimitesAnexos() { return activarLimitesAnexos; }

	public int getCsvStorageNumMax() { return csvStorageNumMax; }

	public int getNumMaxReintentos() { return numMaxReintentos; }

	public int getNumMaxAnexos() { return numMaxAnexos; }

	public long getTamanoMaximoFichero() { return tamanoMaximoFichero; }

	public long getTamanoMaximoTotal() { return tamanoMaximoTotal; }

	public String getCsvProductorUsername() { return csvProductorUsername; }

	public String getCsvProductorPassword() { return csvProductorPassword; }

	public int getCsvProductorTimeOut() { return csvProductorTimeOut; }
}

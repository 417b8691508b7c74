// Stand-in: connection settings of the document producer web service client. The stand-in
// service only uses the address; the credentials and time-out are taken and not used.
package es.gob.ad.registros.sir.client.csvProductor.utils.configuracion;

public class CsvProductorMtomConfiguration {

	private final String wsdl;

	public CsvProductorMtomConfiguration(String wsdl, String username, String password, int timeOut) {
		this.wsdl = wsdl;
	}

	public String getWsdl() { return wsdl; }
}

// Stand-in: request message of the document producer web service.
package es.gob.aapp.csvbroker.webservices.querydocument.model.v1;

public class CSVQueryDocumentSecurityRequest {

	private String csv;
	private String idEni;
	private String dir3;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String getIdEni() { return idEni; }
	public void setIdEni(String idEni) { this.idEni = idEni; }
	public String getDir3() { return dir3; }
	public void setDir3(String dir3) { this.dir3 = dir3; }
}

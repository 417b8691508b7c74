// Stand-in: trace message of the CIR traceability web service.
package es.gob.ad.registros.sir.client.cirCct.type;

public class Traza {

	private String cdIntercambio;
	private String cdEnRgOrigen;
	private String cdEnRgDestino;
	private String estado;
	private String error;

	public String getCdIntercambio() { return cdIntercambio; }
	public void setCdIntercambio(String cdIntercambio) { this.cdIntercambio = cdIntercambio; }
	public String getCdEnRgOrigen() { return cdEnRgOrigen; }
	public void setCdEnRgOrigen(String cdEnRgOrigen) { this.cdEnRgOrigen = cdEnRgOrigen; }
	public String getCdEnRgDestino() { return cdEnRgDestino; }
	public void setCdEnRgDestino(String cdEnRgDestino) { this.cdEnRgDestino = cdEnRgDestino; }
	public String getEstado() { return estado; }
	public void setEstado(String estado) { this.estado = estado; }
	public String getError() { return error; }
	public void setError(String error) { this.error = error; }
}

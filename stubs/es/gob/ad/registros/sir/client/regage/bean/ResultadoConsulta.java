// Stand-in: message of the RegAge registry web service; only named in signatures.
package es.gob.ad.registros.sir.client.regage.bean;

public class ResultadoConsulta {
}

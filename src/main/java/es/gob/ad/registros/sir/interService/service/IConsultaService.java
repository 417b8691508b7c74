package es.gob.ad.registros.sir.interService.service;

/** Super-interface of ConsultaService. */
public interface IConsultaService {
}

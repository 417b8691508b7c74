package es.gob.ad.registros.sir.interService.service;

/** Super-interface of ClienteService. */
public interface IClienteService {
}

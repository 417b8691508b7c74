package es.gob.ad.registros.sir.interService.interSincroDIR3.service;

/** Injected by AsientoEmision, which calls nothing on it. */
public interface IServiciosOfiService {
}

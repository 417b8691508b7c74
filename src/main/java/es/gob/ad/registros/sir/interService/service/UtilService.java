package es.gob.ad.registros.sir.interService.service;

/** Injected by AsientoEmision, which calls nothing on it. */
public interface UtilService {
}

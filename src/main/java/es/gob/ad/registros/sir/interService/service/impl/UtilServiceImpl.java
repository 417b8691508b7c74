package es.gob.ad.registros.sir.interService.service.impl;

import es.gob.ad.registros.sir.interService.service.UtilService;

import org.springframework.stereotype.Service;

/** Injected by AsientoEmision, which calls nothing on it. */
@Service("interSirUtilService")
public class UtilServiceImpl implements UtilService {
}

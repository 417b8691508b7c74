package es.gob.ad.registros.sir.interService.interSincroDIR3.service.impl;

import es.gob.ad.registros.sir.interService.interSincroDIR3.service.IServiciosOfiService;

import org.springframework.stereotype.Service;

/** Injected by AsientoEmision, which calls nothing on it. */
@Service("interSirServiciosOfiService")
public class ServiciosOfiServiceImpl implements IServiciosOfiService {
}

package es.gob.ad.registros.sir.interService.bean;

/** Only named in signatures of interface methods that no job here calls. */
public class MensajeControlBean {
}

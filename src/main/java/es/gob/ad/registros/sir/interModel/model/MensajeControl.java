package es.gob.ad.registros.sir.interModel.model;

/** Only named in signatures of interface methods that no job here calls; not an entity. */
public class MensajeControl {
}

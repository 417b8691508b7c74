package es.gob.ad.registros.sir.interService.soap;

/** Only named in signatures of interface methods that no job here calls. */
public class DeControl {
}

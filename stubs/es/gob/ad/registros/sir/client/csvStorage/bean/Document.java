// Stand-in: document information of the CSV storage client; only named in a signature.
package es.gob.ad.registros.sir.client.csvStorage.bean;

public class Document {
}

/*
 * Holds two shared DigestFactory constants, each built once from a dotted object-identifier
 * string.
 */
package app.oids;

import app.asn1.DigestFactory;

public interface ObjectIdentifiers {

    public static final DigestFactory primaryOid = new DigestFactory("0.4.0.127.0.15.1.1.13.0");
    public static final DigestFactory secondaryOid = new DigestFactory("0.4.0.127.0.15.1.1.14.0");

}

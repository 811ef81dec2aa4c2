/*
 * Empty public class with no fields, constructors or methods.
 */
package info.briletia.cacert;

public class CertificateListView {
}

/*
 * Marker interface with no methods; ServiceConnector implements it.
 */
package clients;

public interface SignInListener {
}

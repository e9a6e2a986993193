/*
 * Read-only view of a phone number and its verification flag, which is a nullable Boolean.
 */
package ar.com.cylaren.creditos.remoting.model;

public interface VerificacionTelefonicaI {
	String getNroTelefono();
	Boolean getFlgVerificada();
}

/*
 * A checked exception that ParametrosManager throws when a required parameter is absent or empty.
 */
package ar.com.cylaren.creditos.manager.exception;

public class ConfigurationException extends Exception {
	public ConfigurationException(String mensaje) { super(mensaje); }
}

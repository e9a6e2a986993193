/*
 * A checked exception with no fields and no message constructor.
 */
package ar.com.cylaren.creditos.model.exception;

public class UsuarioDesconocidoException extends Exception {
}

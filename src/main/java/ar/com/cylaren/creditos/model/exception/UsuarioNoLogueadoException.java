/*
 * A checked exception with no fields, where only its type carries meaning.
 */
package ar.com.cylaren.creditos.model.exception;

public class UsuarioNoLogueadoException extends Exception {
}

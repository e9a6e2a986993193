package ar.com.cylaren.creditos.model.exception;

public class UsuarioDesconocidoException extends Exception {
	public UsuarioDesconocidoException() {}
	public UsuarioDesconocidoException(String mensaje) { super(mensaje); }
}

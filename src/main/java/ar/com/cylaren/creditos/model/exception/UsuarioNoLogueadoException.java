package ar.com.cylaren.creditos.model.exception;

public class UsuarioNoLogueadoException extends Exception {
	public UsuarioNoLogueadoException() {}
	public UsuarioNoLogueadoException(String mensaje) { super(mensaje); }
}

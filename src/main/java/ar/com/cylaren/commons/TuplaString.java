package ar.com.cylaren.commons;

public class TuplaString<T> {
	private String texto;
	private T valor;

	public TuplaString() {}
	public TuplaString(String texto, T valor) { this.texto = texto; this.valor = valor; }

	public String getTexto() { return texto; }
	public void setTexto(String texto) { this.texto = texto; }
	public T getValor() { return valor; }
	public void setValor(T valor) { this.valor = valor; }
}

package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class Parametro {
	@Id private String codParametro;
	private String strDescripcion;
	private String strValor;

	public String getCodParametro() { return codParametro; }
	public void setCodParametro(String codParametro) { this.codParametro = codParametro; }
	public String getStrDescripcion() { return strDescripcion; }
	public void setStrDescripcion(String strDescripcion) { this.strDescripcion = strDescripcion; }
	public String getStrValor() { return strValor; }
	public void setStrValor(String strValor) { this.strValor = strValor; }
}

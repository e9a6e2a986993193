package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class EstadoDeProceso {
	@Id private short codEstadoDeProceso;
	private String strDescripcion;

	public short getCodEstadoDeProceso() { return codEstadoDeProceso; }
	public void setCodEstadoDeProceso(short codEstadoDeProceso) { this.codEstadoDeProceso = codEstadoDeProceso; }
	public String getStrDescripcion() { return strDescripcion; }
	public void setStrDescripcion(String strDescripcion) { this.strDescripcion = strDescripcion; }
}

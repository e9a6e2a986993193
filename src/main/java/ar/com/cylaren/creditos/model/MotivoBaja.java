package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class MotivoBaja {
	@Id private short codMotivoBaja;
	private String strDescripcion;

	public short getCodMotivoBaja() { return codMotivoBaja; }
	public void setCodMotivoBaja(short codMotivoBaja) { this.codMotivoBaja = codMotivoBaja; }
	public String getStrDescripcion() { return strDescripcion; }
	public void setStrDescripcion(String strDescripcion) { this.strDescripcion = strDescripcion; }
}

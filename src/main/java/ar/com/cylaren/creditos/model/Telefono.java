package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class Telefono {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codTelefono;
	private int codCliente;
	private String nroTelefono;
	private short flgValidado;
	private Integer codCentral;

	public int getCodTelefono() { return codTelefono; }
	public void setCodTelefono(int codTelefono) { this.codTelefono = codTelefono; }
	public int getCodCliente() { return codCliente; }
	public void setCodCliente(int codCliente) { this.codCliente = codCliente; }
	public String getNroTelefono() { return nroTelefono; }
	public void setNroTelefono(String nroTelefono) { this.nroTelefono = nroTelefono; }
	public short getFlgValidado() { return flgValidado; }
	public void setFlgValidado(short flgValidado) { this.flgValidado = flgValidado; }
	public Integer getCodCentral() { return codCentral; }
	public void setCodCentral(Integer codCentral) { this.codCentral = codCentral; }
}

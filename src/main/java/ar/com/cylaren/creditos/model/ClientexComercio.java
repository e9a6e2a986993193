package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class ClientexComercio {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codClientexComercio;
	@ManyToOne private Cliente cliente;
	private int codComercio;
	@Lob private byte[] binHuella;
	@Lob private byte[] binFoto;

	public int getCodClientexComercio() { return codClientexComercio; }
	public void setCodClientexComercio(int codClientexComercio) { this.codClientexComercio = codClientexComercio; }
	public Cliente getCliente() { return cliente; }
	public void setCliente(Cliente cliente) { this.cliente = cliente; }
	public int getCodComercio() { return codComercio; }
	public void setCodComercio(int codComercio) { this.codComercio = codComercio; }
	public byte[] getBinHuella() { return binHuella; }
	public void setBinHuella(byte[] binHuella) { this.binHuella = binHuella; }
	public byte[] getBinFoto() { return binFoto; }
	public void setBinFoto(byte[] binFoto) { this.binFoto = binFoto; }
}

package ar.com.cylaren.creditos.view;

import ar.com.cylaren.creditos.model.Cliente;
import java.math.BigDecimal;

public class ClienteResultView {
	private Cliente cliente;
	private String strDocumento;
	private BigDecimal valCupo;

	public Cliente getCliente() { return cliente; }
	public void setCliente(Cliente cliente) { this.cliente = cliente; }
	public String getStrDocumento() { return strDocumento; }
	public void setStrDocumento(String strDocumento) { this.strDocumento = strDocumento; }
	public BigDecimal getValCupo() { return valCupo; }
	public void setValCupo(BigDecimal valCupo) { this.valCupo = valCupo; }
}

package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;

public class RefinanciacionView {
	private int codCredito;
	private String nroCredito;

	public int getCodCredito() { return codCredito; }
	public void setCodCredito(int codCredito) { this.codCredito = codCredito; }
	public String getNroCredito() { return nroCredito; }
	public void setNroCredito(String nroCredito) { this.nroCredito = nroCredito; }
}

package ar.com.cylaren.creditos.model.helper;

public class EstadoAplicacion {
	private String strComercio;
	private boolean flgPuedeVender;
	private boolean flgPuedeCobrar;

	public String getStrComercio() { return strComercio; }
	public void setStrComercio(String strComercio) { this.strComercio = strComercio; }
	public boolean isFlgPuedeVender() { return flgPuedeVender; }
	public void setFlgPuedeVender(boolean flgPuedeVender) { this.flgPuedeVender = flgPuedeVender; }
	public boolean isFlgPuedeCobrar() { return flgPuedeCobrar; }
	public void setFlgPuedeCobrar(boolean flgPuedeCobrar) { this.flgPuedeCobrar = flgPuedeCobrar; }
}

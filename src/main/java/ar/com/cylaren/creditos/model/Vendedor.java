package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class Vendedor {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codVendedor;
	private String strUsuario;
	private String strClave;

	public int getCodVendedor() { return codVendedor; }
	public void setCodVendedor(int codVendedor) { this.codVendedor = codVendedor; }
	public String getStrUsuario() { return strUsuario; }
	public void setStrUsuario(String strUsuario) { this.strUsuario = strUsuario; }
	public String getStrClave() { return strClave; }
	public void setStrClave(String strClave) { this.strClave = strClave; }
}

package ar.com.cylaren.creditos.model;

import javax.persistence.*;

@Entity
public class Pagina {
	@Id private short codPagina;
	private String strDescripcion;
	private String strUrl;
	private boolean flgActiva;

	public short getCodPagina() { return codPagina; }
	public void setCodPagina(short codPagina) { this.codPagina = codPagina; }
	public String getStrDescripcion() { return strDescripcion; }
	public void setStrDescripcion(String strDescripcion) { this.strDescripcion = strDescripcion; }
	public String getStrUrl() { return strUrl; }
	public void setStrUrl(String strUrl) { this.strUrl = strUrl; }
	public boolean isFlgActiva() { return flgActiva; }
	public void setFlgActiva(boolean flgActiva) { this.flgActiva = flgActiva; }
}

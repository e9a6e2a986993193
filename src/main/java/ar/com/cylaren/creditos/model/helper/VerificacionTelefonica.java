package ar.com.cylaren.creditos.model.helper;

import ar.com.cylaren.creditos.remoting.model.VerificacionTelefonicaI;
import javax.persistence.Embeddable;

@Embeddable
public class VerificacionTelefonica implements VerificacionTelefonicaI {
	private String nroTelefono;
	private Boolean flgVerificada;

	public String getNroTelefono() { return nroTelefono; }
	public void setNroTelefono(String nroTelefono) { this.nroTelefono = nroTelefono; }
	public Boolean getFlgVerificada() { return flgVerificada; }
	public void setFlgVerificada(Boolean flgVerificada) { this.flgVerificada = flgVerificada; }
}

/*
 * An embeddable value for VerificacionTelefonicaI that holds a phone number and a nullable Boolean
 * verified flag.
 */
package ar.com.cylaren.creditos.model.helper;

import ar.com.cylaren.creditos.remoting.model.VerificacionTelefonicaI;
import javax.persistence.Embeddable;
import lombok.*;

@Embeddable
@Getter @Setter
public class VerificacionTelefonica implements VerificacionTelefonicaI {
	private String nroTelefono;
	private Boolean flgVerificada;
}

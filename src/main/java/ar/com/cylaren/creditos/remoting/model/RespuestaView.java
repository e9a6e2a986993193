/*
 * Embeddable question-and-answer pair, stored as one element of the consultation entity's answer
 * collection.
 */
package ar.com.cylaren.creditos.remoting.model;

import javax.persistence.Embeddable;
import lombok.*;

@Embeddable
@Getter @Setter
public class RespuestaView {
	private String strPregunta;
	private String strRespuesta;
}

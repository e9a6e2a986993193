/*
 * JPA entity for a process state, with an assigned short key and a description.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class EstadoDeProceso {
	@Id private short codEstadoDeProceso;
	private String strDescripcion;
}

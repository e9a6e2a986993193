/*
 * JPA entity for one configuration value, keyed by the code string that ParametrosManager reads.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Parametro {
	@Id private String codParametro;
	private String strDescripcion;
	private String strValor;
}

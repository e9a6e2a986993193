/*
 * JPA entity for a void reason with an assigned short key. RecibosManager attaches it to voided
 * receipts.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class MotivoBaja {
	@Id private short codMotivoBaja;
	private String strDescripcion;
}
